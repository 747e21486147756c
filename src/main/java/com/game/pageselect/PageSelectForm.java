/*
 * The stage-select screen. onLoad loads SaveData and unlocks stage 0. It then takes the "stage"
 * template cell out of the form and clones it into 100 cells on a PagedGrid; a cell is selectable
 * when SaveData.unlocked[i][0] is 1. After the grid is paged, the saved page is restored. draw
 * attaches a PageSaveListener so that later page changes are saved.
 */
package com.game.pageselect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.form.Form;
import com.zalrovex.lib.platform.Storage;
import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.ui.Node;

public final class PageSelectForm extends Form {

    public PageSelectForm(Node parent)
    {
        super(parent);
    }
	
    PagedGrid grid = null;
    Node labelBg;
    Node pageLabel = null;
    float scrollX = 0.0f;
    float scrollY = 0.0f;
    
    private int savedPage = 0;

    @Override
    public final void draw(SpriteBatch g, float x, float y)
    {
        super.draw(g, x, y);
        // A new listener is assigned on every draw; it only needs grid, which onLoad has already
        // created.
        grid.listener = new PageSaveListener(this);
    }

    @Override
    protected final void onLoad()
    {
        super.onLoad();

        pageLabel = findChild("page");
        labelBg = findChild("labelbg");
        ((SpriteView)findChild("page").view).setAttribute((byte)0x04, new short[] {0});
        SaveData.load();
        // Stage 0 is unlocked before the template reads unlocked[0][0], so the first cell is
        // always selectable.
        SaveData.unlock((byte)0);
        PageItem stage = (PageItem)findChild("stage");
        stage.setPage((short)0, SaveData.unlocked[0][0] == 1);
        removeChild(stage);

        grid = new PagedGrid(this);
        grid.setBackground(labelBg);
        labelBg.setVisible(false);
       
        // The template position is made relative to the grid, so every clone copies coordinates
        // inside it.
        stage.setPosition(stage.x - grid.x, stage.y - grid.y);
        // SaveData.unlocked needs at least 100 rows for this loop.
        for (byte i = 0; i < 100; i++)
        {
            PageItem item = new PageItem(this);
            item.copyFrom(stage);
            item.setPage((short)i, SaveData.unlocked[i][0] == 1);
            grid.addChild(item);
        }
        addChild(grid);
        grid.buildPages();
		if (Storage.containsInt("pageSaveCount")) {
			this.savedPage = Storage.getInt("pageSaveCount");
		}
        // With no saved key, savedPage stays 0. Example: page 2 on a grid 480 wide shifts the grid
        // to x −960.
        grid.setPosition(-grid.width * this.savedPage, grid.y);
        grid.currentPage = (short) this.savedPage;
        ((SpriteView) this.pageLabel.view).setAttribute((byte) 4, new short[] { (short) this.savedPage });
    }    
}
