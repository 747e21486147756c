/*
 * Opens the vote page or the more-games page in a browser, each gated by its own runtime flag (4
 * for vote, 8 for more games). The configured URL is formatted with the app's package name.
 */
package com.a.a.scene;

import com.zalrovex.lib.AppConfig;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.util.AppInfo;
import com.zalrovex.lib.util.Browser;

public class MoreGameTip extends SceneController {
    @Override
    public final void onVote() {
        if (GameRuntime.hasFlag(4)) {
            Browser.open(String.format(AppConfig.voteUrl, new Object[]{AppInfo.packageName}));
        }
    }

    @Override
    public final void onMoreGames() {
        if (GameRuntime.hasFlag(8)) {
            Browser.open(String.format(AppConfig.moreUrl, new Object[]{AppInfo.packageName}));
        }
    }
}
