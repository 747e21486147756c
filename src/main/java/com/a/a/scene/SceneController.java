/*
 * Drives the game's forms: it builds custom form nodes by name, reacts each time a form is shown,
 * and routes button presses by form id and button id. onFormShown has to run before a form's
 * buttons are used, because it stores the form and its controls in static fields that onButton,
 * the slide helpers and the tween callbacks in this package read. Every shown form also updates a
 * daily time-based reward kept in SaveData.bestRecords and toggles banner ads. Button handlers
 * mostly start slide or scale tweens, and the callbacks on those tweens, not the handlers, close
 * or open forms.
 */
package com.a.a.scene;

import android.text.format.Time;
import android.util.Log;

import com.a.a.game.GameScreen;
import com.game.pageselect.MaxScoreLabel;
import com.game.pageselect.PageItem;
import com.game.pageselect.PageSelectForm;
import com.game.pageselect.SaveData;
import com.game.pageselect.ScoreHud;
import com.zalrovex.Tank.GameState;
import com.zalrovex.lib.AppConfig;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.anim.MoveAnimation;
import com.zalrovex.lib.anim.ScaleAnimation;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.ui.FormScript;
import com.zalrovex.lib.ui.Label;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.util.AppInfo;
import com.zalrovex.lib.util.AudioManager;
import com.zalrovex.lib.util.Browser;
import com.zalrovex.lib.platform.Storage;
import com.hlsdk.ad.IAd;

import java.util.Calendar;

public class SceneController extends FormScript {
	/**
	 * These static references are filled in by onFormShown as each form appears, so each stays
	 * null until its form has been shown at least once, and each showing replaces the earlier
	 * node.
	 */
	public static Node mainForm         = null;
    public static Node pauseForm        = null;
    public static Node gameForm         = null;
    public static Node selectForm       = null;
    public static Node maxScoreText     = null;
    public static Node score1Label     = null;
    public static Node score2Label     = null;
    public static Node score3Label     = null;
    public static Node score4Label     = null;
    public static Node num1Label     = null;
    public static Node num2Label     = null;
    public static Node num3Label     = null;
    public static Node num4Label     = null;
    public static Node numLabel     = null;
    public static Node lateLabel     = null;
    public static Node playButton       = null;
    public static Node moreButton       = null;
    public static Node startButton      = null;
    public static Node soundButton      = null;
    public static Node restartButton    = null;
    public static Node mainButton       = null;
    public static Node backButton       = null;
    public static Node scoreLabel       = null;
    public static Node stageLabel       = null;
    public static Node maxScoreLabel    = null;
    public static Node scoreText        = null;
    public static Node ipLabel          = null;
    public static Node okButton         = null;
    public static Node pauseButton      = null;
    public static Node scoreForm       = null;
    
    /** 每天时间记录   */
    int[] rewardAmounts = {10, 20, 30, 40};
    /**
     * These are minutes since the stored start time. Under 60, the reward state stays as it is.
     * From 60 to 119 it is tier 1, from 120 to 239 tier 2, and 240 or more tier 3. rewardAmounts
     * gives the amount for each tier index.
     */
    int[] timeThresholds = {0, 60, 120, 240};

    // functions:slide buttons with runnable
    private void slideButtons(String param) {
        // This does nothing until the pause form has been shown, because the four buttons are
        // looked up there. Each button leaves 600 units in the reverse of its entrance direction.
        // Only the restart slide carries the callback, so the action runs once, when that slide
        // ends.
        if (pauseForm != null) {
            MoveAnimation.moveTo(mainButton, mainButton.x - 600.0F, mainButton.y);
            MoveAnimation.moveTo(startButton, startButton.x, startButton.y - 600.0F);
            MoveAnimation.moveTo(soundButton, soundButton.x, soundButton.y + 600.0F);
            MoveAnimation.moveTo(restartButton, restartButton.x + 600.0F, restartButton.y)
             .setCallback(new ButtonActionCallback(this, param));
        }
    }

    /**
     * Claims a pending daily reward on the given form and then shows an interstitial ad. Both need
     * a non-null form and runtime flag 8. The ad is shown even when no reward is pending.
     */
    private static void resetRewardAndShowAd(Node param) {
        if (param != null && GameRuntime.hasFlag(8)) {
            // clear the pending reward and restart its timer
            if (SaveData.bestRecords[0] == 1) {
            	
                // The next tier is measured from this moment. Reopening a form within 60 minutes
                // falls through every branch in onFormShown, so the reward stays cleared; after 60
                // minutes it becomes pending again at tier 1.
                SaveData.setGameStartTime(Calendar.getInstance()
                                                  .getTimeInMillis());
                
                // Attribute 2 set to 0 is the same state onFormShown gives the moregame node when
                // no reward is pending; it uses 1 while one is pending.
                if (param.findChild("moregame") != null) {
                    param.findChild("moregame")
                         .setAttribute((byte) 2, new Object[] { Short.valueOf((short) 0) });
                }

                SaveData.bestRecords[0] = 0;

                if (param.findChild("reward_level") != null)
                    param.findChild("reward_level").setVisible(false);

                Storage.flush();
            }

           
            HualeActivity.showInterstitial(IAd.AD_POS.GAME_CUSTOM);
        }
    }


    @Override
    public final Node createForm(Node param_1, String param_2) {
        // Maps a form name to its custom node class; any other name yields null.
        return param_2.equals("GameForm") ? new GameScreen(param_1) : (param_2
                                                                          .equals("SelectBar")
            ? new PageItem(param_1)
            : (param_2.equals("Integral")
                  ? new ScoreHud(param_1)
                  : (param_2.equals("MaxScore")
                        ? new MaxScoreLabel(param_1)
                        : (param_2.equals("SelectForm")
                              ? new PageSelectForm(param_1) : null))));
    }

    @Override
    public final void onFormShown(Node p1) {
    	
        // Every form first hides the banner. The five ids handled below show it again at the top
        // right and record the form; other ids, such as 7 and 8, stay without a banner.
        HualeActivity.hideBanner();
        
        // basic saveing
        if (p1.id == 4) {
            HualeActivity.showBanner(IAd.AD_POS.RIGHT_TOP);
            mainForm = p1;
        } else if (p1.id == 5) {
            HualeActivity.showBanner(IAd.AD_POS.RIGHT_TOP);
            pauseForm = p1;
        } else if (p1.id == 10) {
            HualeActivity.showBanner(IAd.AD_POS.RIGHT_TOP);
            scoreForm = p1;
        } else if (p1.id == 1) {
            HualeActivity.showBanner(IAd.AD_POS.RIGHT_TOP);
            gameForm = p1;
        } else if (p1.id == 9) {
            HualeActivity.showBanner(IAd.AD_POS.RIGHT_TOP);
            selectForm = p1;
        }
        
        // Reward bookkeeping runs on every form shown. Storage is reloaded, then bestRecords holds
        // a pending flag at index 0, a tier at index 1 and that tier's amount at index 2.
        SaveData.load();
        // get localtime when opened
        Time t=new Time();
        t.setToNow();
        int dayPlayed=t.yearDay;
        // Only the day of the year is compared with the stored one. The first form shown on a
        // different day makes a reward pending at tier 0, with amount 10.
        if (dayPlayed!=SaveData.levelTime)
        {
        	// new day: restart the reward timer at the first level
            SaveData.setGameStartTime(Calendar.getInstance().getTimeInMillis());
            SaveData.setLevelTime(dayPlayed);
            
            SaveData.bestRecords[0] = 1;
            SaveData.bestRecords[1] = 0;
            SaveData.bestRecords[2] = rewardAmounts[SaveData.bestRecords[1]];
        }
        //for those who played today
        else
        {
            long recored=Calendar.getInstance().getTimeInMillis();
            // Elapsed time is counted in whole minutes, truncated by integer division. For
            // example, 7,199,999 ms gives 119 minutes, which picks tier 1 with amount 20, and the
            // label shows 2. Under 60 minutes no branch matches and the loaded state is kept.
            long g_count=(recored-SaveData.gameStartTime)/1000L/60L;
            System.out.println("run checkaward in ScriptLib :spaceTime=" + g_count +
            							",currentTime-Player.game_start_time="+
                    (recored - SaveData.gameStartTime));
           	if (g_count>=timeThresholds[1]&&g_count<timeThresholds[2])
            	{
            		SaveData.bestRecords[0]=1;
            		SaveData.bestRecords[1]=1;
                    SaveData.bestRecords[2] = rewardAmounts[SaveData.bestRecords[1]];
            	}
              else if (g_count>=timeThresholds[2]&&g_count<timeThresholds[3])
            	{
                    SaveData.bestRecords[0] = 1;
                    SaveData.bestRecords[1] = 2;
                    SaveData.bestRecords[2] = rewardAmounts[SaveData.bestRecords[1]];
            	}
            	else if (g_count>=timeThresholds[3])
            	{
                    SaveData.bestRecords[0] = 1;
                    SaveData.bestRecords[1] = 3;
                    SaveData.bestRecords[2] = rewardAmounts[SaveData.bestRecords[1]];
            	}
        }

        // The array is written back and flushed even when no branch changed it.
        SaveData.setBestRecords(SaveData.bestRecords);
        Storage.flush();
        
        // With no pending reward, the moregame node gets attribute 2 value 0 and the tier label is
        // hidden. Otherwise it gets value 1 and the label shows the tier counted from 1; for
        // example, tier 2 displays 3.
        if (SaveData.bestRecords[0] == 0) {
            if (p1.findChild("moregame") != null) {
                p1.findChild("moregame").setAttribute((byte) 2, new Object[] { Short.valueOf((short) 0) });
            }

            if (p1.findChild("reward_level") != null)
                p1.findChild("reward_level").setVisible(false);
        } else {
            if (p1.findChild("moregame") != null) {
                p1.findChild("moregame").setAttribute((byte) 2, new Object[] { Short.valueOf((short) 1) });
            }

            if (p1.findChild("reward_level") != null) {
                p1.findChild("reward_level").setVisible(true);
                p1.findChild("reward_level")
                  .setAttribute((byte) 1,
                    new Object[] { Integer.valueOf(SaveData.bestRecords[1] + 1) });
            }
        }
        

        if (p1.findChild("moregame") != null && p1.findChild("moregame").view != null) {
            p1.findChild("moregame").setAttribute((byte) 4, new Object[] { Float.valueOf(0.1F) });
        }

        // Each form's static was set from p1 earlier in this call, so the null checks before the
        // slides below always pass. A sliding form or button is first moved off screen by the
        // slide distance, then animated back to where the layout put it.
        switch (p1.id) {
        	
        case 1:
            Storage.flush();
            
           
            if (gameForm != null) {
                // For example, a form laid out at y = 0 jumps to -600 and then slides back down to
                // 0.
                gameForm.setPosition(gameForm.x, gameForm.y - 600.0F);
                MoveAnimation.moveTo(gameForm, gameForm.x, gameForm.y + 600.0F);
            }

            break;
            
        case 4:
        	
        	
        	Log.e("tag","进入main界面");
            // Controls are looked up again on every showing of the main form, so the statics
            // always point at the latest node.
            maxScoreText   = p1.findChild("max_score");
            lateLabel=p1.findChild("late");
            playButton     = p1.findChild("btn_play");
            moreButton     = p1.findChild("btn_more");
            
            if (Storage.containsInt("max_score"))
            {
            	// A saved max_score replaces maxScore; without one, the current value is shown.
            	GameState.maxScore=Storage.getInt("max_score");
            }

            ((Label) maxScoreText.view).setText(String.valueOf(GameState.maxScore));
            
            if (GameScreen.instance!=null&&GameScreen.instance.board!=null)
           	{
            	GameScreen.instance.board=null;
            }

            if (mainForm != null) {
                // Play starts 800 units to the left and more 800 units to the right; both slide
                // back in, and PlayOrMoreCallback later reverses these offsets.
                playButton.setPosition(playButton.x - 800.0F, playButton.y);
                moreButton.setPosition(moreButton.x + 800.0F, moreButton.y);
                
                MoveAnimation.moveTo(playButton, playButton.x+800.0F, playButton.y);
                MoveAnimation.moveTo(moreButton, moreButton.x-800.0F, moreButton.y);
            }
        	break;
        	
        case 5:
        	
        	
        	Storage.flush();
            
        	Log.e("tag","进入暂停界面");
            mainButton    = p1.findChild("btn_main");
            startButton   = p1.findChild("btn_start");
            soundButton   = p1.findChild("btn_sound");
            restartButton = p1.findChild("restart");

            // Showing the pause form marks the game paused, and showing form 7 clears the flag.
            // The sound button shows frame 0 with sound on and frame 1 with it off, matching the
            // toggle in onButton.
            GameScreen.gamePaused = true;
            ((SpriteView) soundButton.view).setAttribute((byte) 4,
                             new short[] { (short) (AudioManager.soundEnabled ? 0 : 1) });
            
            if (pauseForm != null) {
                mainButton.setPosition(mainButton.x - 600.0F, mainButton.y);
                startButton.setPosition(startButton.x, startButton.y - 600.0F);
                soundButton.setPosition(soundButton.x, soundButton.y + 600.0F);
                restartButton.setPosition(restartButton.x + 600.0F, restartButton.y);

                MoveAnimation.moveTo(mainButton, mainButton.x + 600.0F, mainButton.y);
                MoveAnimation.moveTo(startButton, startButton.x, startButton.y + 600.0F);
                MoveAnimation.moveTo(soundButton, soundButton.x, soundButton.y - 600.0F);
                MoveAnimation.moveTo(restartButton, restartButton.x - 600.0F,
                       restartButton.y);
            }

            break;
        	
        case 7:
        	
        	
        	Storage.flush();
        	Log.e("tag","进入游戏界面");
        	pauseButton  = p1.findChild("btn_pause");
            ipLabel      = p1.findChild("ip");
            okButton     = p1.findChild("btn_ok");
            scoreText    = p1.findChild("score");
          ((SpriteView) pauseButton.view).setAttribute((byte) 4, new short[] { 0 });
            ((SpriteView) okButton.view).setAttribute((byte) 4, new short[] { 0 });
            GameScreen.gamePaused = false;
       
            
            // Key code 4, Android's back key, goes to BackKeyHandler, which resumes the game.
            p1.setKeyHandler(4, new BackKeyHandler(this));
        	break;
        	
        case 8:
        	// Math.random() is below 0.3 about three times in ten, so roughly 30% of showings of
        	// form 8 open a level-pass interstitial.
        	if(Math.random()<0.3)
        	{
            	HualeActivity.showInterstitial(IAd.AD_POS.GAME_PASSLEVEL);
        	}
        	maxScoreLabel = p1.findChild("max_score");
            stageLabel    = p1.findChild("stage");
            scoreLabel    = p1.findChild("score");
        	score1Label    = p1.findChild("score_1");
            score2Label    = p1.findChild("score_2");
            score3Label    = p1.findChild("score_3");
            score4Label    = p1.findChild("score_4");
            num1Label    = p1.findChild("num_1");
            num2Label    = p1.findChild("num_2");
            num3Label    = p1.findChild("num_3");
            num4Label    = p1.findChild("num_4");
            numLabel    = p1.findChild("num");
         
            
            // The reward entry points are hidden on this form, whatever reward state was set
            // above.
            if (p1.findChild("moregame") != null)
                p1.findChild("moregame").setVisible(false);

            if (p1.findChild("reward_level") != null) {
                p1.findChild("reward_level").setVisible(false);
            }
            
            Log.e("tag","进入积分");
        	break;
        	
        case 9:
        	
        	backButton = p1.findChild("btn_back");
       

            if (selectForm != null) {
                // The back button enters from 200 units to the left; button 28 sends it back out
                // the same way.
                backButton.setPosition(backButton.x - 200.0F, backButton.y);
                MoveAnimation.moveTo(backButton, backButton.x + 200.0F, backButton.y);
            }

            Log.e("tag","进入选关");
        	break;
        	
        case 10:
        	Storage.flush();
            
            if (scoreForm != null) {
                scoreForm.setPosition(scoreForm.x, scoreForm.y - 600.0F);
                MoveAnimation.moveTo(scoreForm, scoreForm.x, scoreForm.y + 600.0F);
            }

            break;
        	
        }
    }

    @Override
    protected final boolean onButton(byte p1) {
        // The click sound plays for every press before dispatch. Each form id with a case returns
        // true, even for unknown buttons.
        if (AudioManager.soundEnabled)
            AudioManager.play("zuma_click.mp3");

        switch (currentForm.id) {
        case 1:
            switch (p1) {

            case 13:

                // Form 1 slides up 600 units and closes only when the slide ends, through
                // GameFormCallback.
                if (gameForm != null) {
                    MoveAnimation.moveTo(gameForm, gameForm.x, gameForm.y - 600.0F)
                     .setCallback(new GameFormCallback(this));
                }

                break;

            case 14:
                resetRewardAndShowAd(gameForm);

                break;
            }

            return true;

        case 4:

            // Play and more run the press animation, whose final callback acts on the action
            // string, so the form change happens after the animation, not here.
            switch (p1) {
                case 16:
                    animateButtonPress(playButton, "play");

                    return true;

                case 17:
                    animateButtonPress(moreButton, "more");

                    return true;

                case 18:
                    resetRewardAndShowAd(mainForm);

                    return true;

                case 15:
                    FormManager.show(null, "vote");
                    return true;

                default:
                    return true;
            }

        case 5:

            switch (p1) {

            case 19:
            	
            	
                slideButtons("main");

                return true;

            case 20:
            	
            	
            	
                slideButtons("start");

                return true;

            case 21:
            	
            	
            	
                
                // Flips the global sound setting, then redraws the button frame from the new
                // value, so the frame always follows the setting.
                AudioManager.setSoundOn(!AudioManager.soundEnabled);

                if (soundButton != null) {
                    ((SpriteView) soundButton.view).setAttribute((byte) 4,
                                     new short[] {
                                         (short) (AudioManager.soundEnabled ? 0 : 1)
                                     });
                }

                return true;

            case 22:
            	
            	
                slideButtons("restart");

                return true;

            case 23:
            	
            	
                resetRewardAndShowAd(pauseForm);

                return true;
            }

            return true;

        case 7:

            switch (p1) {

            case 25:
            	
            	
            	
            	
            	// State is flushed before the pause interstitial and the pause form open.
            	Storage.flush();
                HualeActivity.showInterstitial(IAd.AD_POS.GAME_PAUSE);
                FormManager.show(null, "pause");

                return true;
            }

            return true;

        case 8:

            switch (p1) {

            case 26:

                // If the level was cleared, this form closes and, while the run continues, the
                // next level loads. Otherwise a new record shows the history form, or else play
                // stops and stage selection opens.
                if (GameScreen.levelCleared) {
                    GameScreen.resume();
                    AudioManager.play("gameinit.mp3");
                    FormManager.closeForm(8);

                    if (GameScreen.levelRunning) {
                    	
                        // Below level 100 the next level loads. At exactly 100, level 100 loads
                        // again and unlock receives 99. Above 100 no level loads.
                        if (GameScreen.currentLevel < 100) {
                            GameScreen.instance.loadLevel(GameScreen.currentLevel +
                                                          1);
                            SaveData.load();
                            SaveData.unlock((byte) (GameScreen.currentLevel -
                                            1));
                        } else if (GameScreen.currentLevel == 100) {
                            GameScreen.instance.loadLevel(100);
                            SaveData.unlock((byte) 99);
                        }
                    }
                } else if (ScoreHud.newRecord) {
                    // The flag is cleared first, so the next press of this button goes to stage
                    // selection instead of showing the history form again.
                    ScoreHud.newRecord = false;
                    FormManager.showForm("MaxScore", "history", false, new Object[0]);
                } else {
                    GameScreen.levelRunning = false;
                    FormManager.showForm("SelectForm", "ui_selectstage", true, new Object[0]);
                }

                return true;

            case 27:

                resetRewardAndShowAd(currentForm);

                return true;
            }

            return true;

        case 9:

            switch (p1) {

            case 28:

                if (selectForm != null) {
                    MoveAnimation.moveTo(backButton, backButton.x - 200.0F, backButton.y)
                     .setCallback(new MainMenuCallback(this));
                }

                return true;

            // Button 29 assumes the touched node is a PageItem; the cast fails for any other node.
            case 29:
            	
            	
            	
                ((PageItem) touchedNode).onTap();

                return true;
            }

            return true;

        case 10:

            switch (p1) {
            case 30:

                // The score form slides up 600 units, and ScoreFormCallback closes form 10 when
                // the slide ends.
                if (scoreForm != null) {
                    MoveAnimation.moveTo(scoreForm, scoreForm.x,
                           scoreForm.y - 600.0F).setCallback(new ScoreFormCallback(this));
                }
                return true;

            case 31:

                if (GameRuntime.hasFlag(4)) {
                    Browser.open(String.format(AppConfig.voteUrl, new Object[] { AppInfo.packageName }));
                }

                return true;
            }

            return true;

        }

        // This is reached only for a current form id that none of the cases above handles.
        return false;
    }
    
    /**
     * Starts the press chain: ButtonPressTween, ScaleUpTween, ScaleDownTween and
     * PlayOrMoreCallback run in turn, each when the previous tween ends.
     */
    private void animateButtonPress(final Node button,
                                    final String action) {
        // Alpha and scale go back to 1 before the shrink, so the chain always starts from full
        // size and full opacity.
        button.setAlpha(1.0F);
        button.setPosition(button.x, button.y);
        // With the origin at the centre, the shrink to 0.86 pulls in evenly from every side; for
        // example, a 200 by 80 button scales about (100, 40).
        button.setOriginAndScale(button.width * 0.5F, button.height * 0.5F, 1.0F, 1.0F);
        ScaleAnimation.scaleTo(button, 0.86F, 0.86F).setCallback(new ButtonPressTween(this, button, action));
    }
}
