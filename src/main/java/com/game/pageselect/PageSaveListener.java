/*
 * When the grid reports a page change, sets attribute 4 of the page indicator to that page. It
 * stores the page under "pageSaveCount" and flushes, so PageSelectForm reopens on that page.
 */
package com.game.pageselect;

import com.zalrovex.lib.platform.Storage;
import com.zalrovex.lib.ui.SpriteView;

final class PageSaveListener implements PageListener
{
    final PageSelectForm owner;

    PageSaveListener(PageSelectForm owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onPageChanged(final int page)
    {  
        ((SpriteView)owner.pageLabel.view).setAttribute((byte)0x04, new short[] {(short)page});        
        Storage.put("pageSaveCount", page);
		Storage.flush();
    }
}
