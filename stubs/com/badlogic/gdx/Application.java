// Stand-in for libgdx's Application: its type and its log call.
package com.badlogic.gdx;

public interface Application {
	enum ApplicationType { Android }

	ApplicationType getType();

	void log(String tag, String message);
}
