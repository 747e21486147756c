/*
 * One cell of the stage-select grid, showing a stage number. copyFrom clones a template cell
 * together with its label. setPage stores the index, shows index + 1 and sets view attribute 4 to
 * 0 for a selectable cell or 1 for one that is not. onTap on a selectable cell starts the
 * SelectStepA to SelectStepD tween chain, which ends by opening GameForm.
 */
package com.game.pageselect;

import com.zalrovex.lib.anim.ScaleAnimation;
import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.ui.Label;

public final class PageItem extends Node {
   
	
    protected boolean selected;
    private Node label;
    PageItem zoomTarget;
    public short pageIndex;
    protected byte pageState = 0;
	
	/**
	 * A static flag shared by all cells; onTap sets it to false.
	 */
	public static boolean tapLocked = false;
	
    public PageItem(Node parent)
    {
        super(parent);
    }
    
    public final void copyFrom(PageItem other)
    {
        super.cloneFrom(other);
        if (other.label != null)
        {
            label = new Node(this);
            label.cloneFrom(other.label);
            addChild(label);
        }
        // userData is shared with the template, not cloned.
        userData = other.userData;
    }

    public final void setPage(final short index, boolean select)
    {
        pageIndex = index;
        ((Label)label.view).setText(String.valueOf(index+1));
        label.setVisible(selected);
		this.selected = select;
        if (label != null)
        {
            label.setVisible(select);
        }
       if (select)
       {
          pageState = 0;
       }
       else
       {
           pageState = 1;
       }
       ((SpriteView) view).setAttribute((byte) 4, new short[] { pageState });
    }

    @Override
    protected final  void onLoad()
    {
        // The label is found by its child name "lb_stage" when the cell loads.
        label = findChild("lb_stage");
    }
    
    public final void onTap()
    {
    	 if (selected) {  
    		tapLocked=false;
    		// The number comes from the label text, so it is pageIndex + 1; pageIndex 4 passes on
    		// 5.
    		int ii=Integer.valueOf(((Label) label.view).getText());
    		
            if (this != null)
            {
                zoomTarget=this;
                zoomTarget.setAlpha(1f);
                // Alpha and scale are reset around the centre before shrinking to 0.86, so every
                // tap starts the animation from the same state.
                zoomTarget.setPosition(zoomTarget.x, zoomTarget.y);
                zoomTarget.setOriginAndScale(zoomTarget.width * 0.5f, zoomTarget.height * 0.5f, 1f,1f);
                ScaleAnimation.scaleTo(zoomTarget, 0.86f, 0.86f).setCallback(new SelectStepA(this,ii));
            }
    	
    	 }
    }
}
