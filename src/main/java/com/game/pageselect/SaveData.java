/*
 * Static holder of the player's progress. load reads each value from Storage if present, and
 * otherwise keeps or creates defaults. Each setter, and unlock, updates the static field and puts
 * it back under the same key that load reads.
 */
package com.game.pageselect;

import com.zalrovex.lib.platform.Storage;

public final class SaveData {
	public static long gameStartTime = 0;
	public static int levelTime = 0;
	// 玩家存档数据
	public static short[][] unlocked;
	public static int bestRecords[] = new int[3];

	// 从存储中取出存档数据
	public static void load() {
		if (Storage.containsObject("l_s")) {
			unlocked = (short[][]) Storage.getObject("l_s");
		} else {
			// Without saved data, 100 checkpoints are created, each with a single 0 entry.
			unlocked = new short[100][1];
			for (int i = 0; i < 100; i++) {
				unlocked[i][0] = 0;
				Storage.put("l_s", unlocked);
				Storage.flush();
			}
		}
		if (Storage.containsInt("p_l_t_d")) {
			levelTime = Storage.getInt("p_l_t_d");
		}
		if (Storage.containsObject("p_g_s_t")) {
			gameStartTime = (Long) Storage.getObject("p_g_s_t");
		}
		if (Storage.containsObject("p_b_r_d")) {
			bestRecords = (int[]) Storage.getObject("p_b_r_d");
		}
	}

	// 解锁
	public static void unlock(byte checkpoint) {
		unlocked[checkpoint][0] = 1;
		Storage.put("l_s", unlocked);
	}

	public static void setLevelTime(int levelTime) {
		SaveData.levelTime = levelTime;
		Storage.put("p_l_t_d", SaveData.levelTime);
	}

	public static void setGameStartTime(long gameStartTime) {
		SaveData.gameStartTime = gameStartTime;
		Storage.put("p_g_s_t", SaveData.gameStartTime);
	}

	public static void setBestRecords(int[] bestRecords) {
		SaveData.bestRecords = bestRecords;
		Storage.put("p_b_r_d", SaveData.bestRecords);
	}
}
