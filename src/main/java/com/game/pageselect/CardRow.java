/*
 * Lays out its child nodes as a grid of columnCount columns and maps touches back to a child.
 */
package com.game.pageselect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.ui.Node;

public final class CardRow extends Node {
	short columnCount;

	public CardRow(Node parent) {
		super(parent);
	}

	@Override
	public final void draw(SpriteBatch batch, float x, float y) {
		// Each child is placed at column × its own width. The row offset grows by the child's
		// height after every columnCount-th child, so with 5 columns the sixth child starts a
		// second row.
		short xOffset, yOffset = xOffset = 0;

		for (int i = 0; i < children.size; i++) {
			Node child = (Node) children.get(i);
			child.draw(batch, xOffset * child.width + x, yOffset + y);
			xOffset++;
			xOffset %= columnCount;
			if (xOffset % columnCount == 0) {
				yOffset += child.height;
			}
		}
	}

	@Override
	public final Node touchDown(float x, float y) {
		short row, col;
		// Touch coordinates are relative to the row and measured in first-child cells. Row 1 adds
		// a fixed 5 to the column whatever columnCount is, and rows below 1 keep the plain column.
		// An index outside the children gives null.
		col = (short) Math.floor(x / ((Node) children.first()).width);
		row = (short) Math.floor(y / ((Node) children.first()).height);
		if (row == 0){
			col = (short) Math.floor(x / ((Node) children.first()).width);
		}
		else if (row == 1){
			col =(short) (5+ (short) Math.floor(x / ((Node) children.first()).width));
		}				
		return (col < children.size && col >= 0) ? (Node) children.get(col) : null;
	}
}
