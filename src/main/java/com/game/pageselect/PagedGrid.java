/*
 * A horizontally paged grid of child nodes. buildPages splits the children into CardRows of 10 (5
 * × 2), and draw clips to the node and renders the current page plus its neighbours while
 * dragging. touchDown forwards a touch into the current page. touchDragged accumulates dragDelta
 * and cancels a press once the drag passes 20. touchUp either changes page and starts a Quad.OUT
 * snap tween, ending in PageSnapCallback, or passes the release to the pressed child.
 */
package com.game.pageselect;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Quad;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.ui.Node;

public final class PagedGrid extends Node {
	byte columns, rows;
	public float scrollX;
	float lastTouchX, lastTouchY;
	boolean dragging = false;
	/**
	 * The accumulated horizontal drag offset, in drawing units, since the last release.
	 */
	short dragDelta;
	CardRow[] pages;
	public short currentPage;
	short originX, originY;
	/**
	 * The running snap tween, or null once it has finished or been replaced.
	 */
	Tween snapTween;
	PageListener listener;

	@Override
	public final void draw(SpriteBatch batch, float x, float y) {
		// Every page is drawn at its index × width from scrollX. Page 2 with width 300 therefore
		// sits 600 to the right of page 0.
		GameRuntime.setClipRect(batch, x, y, width, height);
		if (dragging && currentPage > 0) {
			pages[currentPage - 1].draw(batch, scrollX + x + dragDelta
					+ (currentPage - 1) * width, originY + y);
		}
		pages[currentPage].draw(batch, scrollX + x + dragDelta + currentPage * width,
				originY + y);
		if (dragging && currentPage < pages.length - 1) {
			pages[currentPage + 1].draw(batch, scrollX + x + dragDelta
					+ (currentPage + 1) * width, originY + y);
		}
		GameRuntime.drawStage(batch);
	}

	public PagedGrid(Node parent) {
		super(parent);
		setTouchable(true);
	}

	private void notifyPageChanged() {
		if (null != listener) {
			this.listener.onPageChanged(currentPage);
		}
	}

	/**
	 * getX and setPosition expose scrollX as the node's x, so the horizontal position is the
	 * scroll offset. The y value passed to setPosition is ignored.
	 */
	@Override
	public final float getX() {
		return scrollX;
	}

	@Override
	public final void setPosition(float x, float y) {
		scrollX = x;
	}

	/**
	 * Needs at least one child, because the first child's position becomes the page origin.
	 * currentPage briefly holds the page count here. For example, 23 children give ceil(23 / 10) =
	 * 3 pages, with 10, 10 and 3 cards.
	 */
	public final void buildPages() {
		columns = 5;
		rows = 2;
		currentPage = (short) Math.ceil(children.size / (float) (columns * rows));
		originX = (short) ((Node) children.first()).x;
		originY = (short) ((Node) children.first()).y;
		pages = new CardRow[currentPage];
		for (short i = 0; i < currentPage; i++) {
			pages[i] = new CardRow(this);
			pages[i].setParent(this);
			pages[i].columnCount = 5;
			short index = (short) (i * columns * rows);
			short end = (short) ((i + 1) * columns * rows);
			if (end > children.size) {
				end = (short) children.size;
			}
			while (index < end) {
				pages[i].addChild((Node) children.get(index));
				index++;
			}
		}
		scrollX = 0;
		currentPage = 0;
		notifyPageChanged();
	}

	@Override
	public final Node touchDown(float x, float y) {
		// Converts the touch into coordinates relative to the current page's origin before
		// hit-testing a card.
		touchTarget = pages[currentPage].touchDown(x - this.x - originX, y - this.y - originY);
		lastTouchX = x;
		lastTouchY = y;
		return this;
	}

	@Override
	public final boolean touchDragged(float x, float y) {
		dragging = true;
		// Horizontal movement is amplified by 1.3. Once the total passes 20 either way, the
		// pressed card is released so the gesture counts as a swipe.
		dragDelta += 1.3f * (x - lastTouchX);
		this.lastTouchX = x;
		if (Math.abs(dragDelta) > 20 && touchTarget != null) {
			touchTarget.setPressed(false);
			touchTarget = null;
		}
		return true;
	}

	@Override
	public final boolean touchUp(float x, float y) {
		if (touchTarget == null || touchTarget == this) {
			// With width 300, a drag of more than 100 to the right goes back one page and one of
			// more than 100 to the left goes forward. The page is clamped to the valid range, and
			// the listener is told only when the page really changes.
			if (dragDelta > width / 3) {
				currentPage--;
				if (currentPage < 0) {
					currentPage = 0;
				} else {
					notifyPageChanged();
				}
			} else if (dragDelta < -width / 3) {
				currentPage++;
				if (currentPage >= pages.length) {
					currentPage = (short) (pages.length - 1);
				} else {
					notifyPageChanged();
				}
			}
			// The drag is folded into scrollX before snapping to -currentPage × width. The
			// duration is 2 × distance / width. For example, scrollX -180, page 1 and width 300
			// give 2 × 120 / 300 = 0.8.
			scrollX += dragDelta;
			dragDelta = 0;
			float[] targets = {
					-currentPage * width,
					this.y,
					2F
							* (Math
									.abs(-currentPage * width
											- scrollX) / width) };
			// Any earlier snap tween is killed and dropped before the new one starts.
			if (null != snapTween) {
				this.snapTween.kill();
				snapTween = null;
			}
			this.snapTween = Tween.to(this, 0,
					targets[2]).target(targets[0], targets[1]).ease(Quad.OUT)
					.start(GameRuntime.tweenManager)
					.setCallback(new PageSnapCallback(this));
		} else {
			// A card is still pressed, so it receives the release and any drag is discarded
			// without scrolling.
			touchTarget.touchUp(x, y);
			touchTarget = null;
			dragDelta = 0;
			dragging = false;
		}
		return true;
	}
}
