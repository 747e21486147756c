package com.game.pageselect;

import com.zalrovex.lib.service.Prefs;
import com.zalrovex.lib.ui.AnimWidget;

/**
 * Updates the page indicator and stores the page under "pageSaveCount", which PageSelectForm reads
 * back on load.
 */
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
        ((AnimWidget)owner.pageLabel.widget).setParam((byte)0x04, new short[] {(short)page});        
        Prefs.putInt("pageSaveCount", page);
		Prefs.save();
    }
}
