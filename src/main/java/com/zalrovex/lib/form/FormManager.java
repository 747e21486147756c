/*
 * Building a form pushes it, then calls the provider's onFormShown, the form's refresh and, with
 * parameters, onMessage, in that order. Closing removes a form, calls onExit and unloads its
 * sprite sheet. Touches and the back key reach only the top form, while render draws every form
 * bottom to top, so popups cover the forms below.
 */
package com.zalrovex.lib.form;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.zalrovex.lib.GameListener;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.res.ResourceManager;
import com.zalrovex.lib.resource.TextLoader;
import com.zalrovex.lib.ui.Label;
import com.zalrovex.lib.ui.Node;
import com.zalrovex.lib.ui.Sprites;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stack of shown forms, bottom first. A form is built from assets/forms/NAME.json and its
 * class from the game's UiProvider.
 */
public final class FormManager {
	/**
	 * Iteration works on a snapshot, so closing forms inside the loops in showForm does not throw.
	 */
	static final List<Form> forms = new CopyOnWriteArrayList<Form>();

	/** Empties the stack and sends the view's touches, in design units, to the top form. */
	public static void init() {
		forms.clear();
		HualeActivity.glView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Form top = currentForm();
				// The pointer that caused the event is used, so a second finger's down or up
				// reports that finger's coordinates.
				int i = event.getActionIndex();
				return top != null && top.onTouch(event.getX(i) * GameRuntime.screenScaleX,
						event.getY(i) * GameRuntime.screenScaleY, event.getPointerId(i), event.getActionMasked());
			}
		});
	}

	/** Shows the form on top of the others, unless a form of that name is already on top. */
	public static void show(String className, String name, Object... params) {
		if (currentForm() == null || !name.equals(currentForm().name))
			showForm(className, name, false, params);
	}

	public static void showForm(String className, String name, boolean closeOthers, Object... params) {
		// Others close before the new form is built, so their sheets are unloaded first.
		if (closeOthers) {
			for (Form form : forms)
				close(form);
		}
		Form form = build(className, name);
		forms.add(form);
		GameRuntime.uiProvider.onFormShown(form);
		form.refresh();
		// onMessage runs only when at least one parameter is given; refresh always runs before it.
		if (params.length > 0)
			form.onMessage(params);
	}

	public static void closeForm(int id) {
		// Searches from the top, so when two forms share an id the newest one closes.
		for (int i = forms.size() - 1; i >= 0; i--) {
			if (forms.get(i).id == id) {
				close(forms.get(i));
				return;
			}
		}
	}

	private static void close(Form form) {
		forms.remove(form);
		form.onExit();
		// ResourceManager.unload ignores a name that isn't a known sheet, such as one from a
		// layout without a sheet key.
		ResourceManager.unload(form.sheet);
	}

	/** The back key: the top form's handler, else close a popup, else leave the game. */
	public static void back() {
		Form top = currentForm();
		// Keycode 4 is Android's back key; a form with a handler for it keeps the press.
		if (top != null && top.onTouchKey(0, 4, 0, 0))
			return;
		// With two or more forms the top one closes; with one or none, the game exits through the
		// callback.
		if (forms.size() >= 2)
			close(top);
		else
			GameListener.gameCallback.onExitGame();
	}

	public static Form currentForm() {
		return forms.isEmpty() ? null : forms.get(forms.size() - 1);
	}

	public static void render(SpriteBatch batch) {
		for (Form form : forms)
			form.draw(batch);
	}

	private static Form build(String className, String name) {
		Form form = null;
		// A null class, or a null from the provider, falls back to a plain Form; a provider result
		// that isn't a Form throws on the cast.
		if ("Splash".equals(className))
			form = new Splash(null);
		else if (className != null)
			form = (Form) GameRuntime.uiProvider.createForm(null, className);
		if (form == null)
			form = new Form(null);
		// Bad JSON or a missing id becomes an IllegalStateException naming the layout file.
		try {
			JSONObject layout = new JSONObject(TextLoader.read("forms/" + name + ".json"));
			form.sheet = layout.optString("sheet");
			form.id = layout.getInt("id");
			read(form, layout);
			// Set after read, which writes the layout's own name key or null into node.name.
			form.name = name;
		} catch (JSONException e) {
			throw new IllegalStateException("forms/" + name + ".json: " + e.getMessage(), e);
		}
		form.load();
		return form;
	}

	private static void read(Node node, JSONObject json) throws JSONException {
		node.name = json.optString("name", null);
		// Missing x, y, w and h default to 0.
		node.setPosition((float) json.optDouble("x", 0), (float) json.optDouble("y", 0));
		node.width = (float) json.optDouble("w", 0);
		node.height = (float) json.optDouble("h", 0);
		JSONArray view = json.optJSONArray("view");
		// A view array, [sheet name, element], wins over a label.
		if (view != null)
			node.setImage(Sprites.get(view.getString(0), view.getInt(1)));
		else if (json.has("label"))
			node.setImage(new Label(json.getString("label")));
		if (json.has("button")) {
			// The id is cut to a byte, so 200 becomes -56.
			node.buttonId = (byte) json.getInt("button");
			node.setTouchable(true);
		}
		node.setVisible(json.optBoolean("visible", true));
		// Children come from nodes, else from children; with neither key the loop doesn't run.
		JSONArray nodes = json.optJSONArray(json.has("nodes") ? "nodes" : "children");
		for (int i = 0; nodes != null && i < nodes.length(); i++) {
			JSONObject child = nodes.getJSONObject(i);
			// A child with a class is made by the provider under this node and falls back to a
			// plain Node on null; it is read fully before it is attached.
			Node made = child.has("class") ? GameRuntime.uiProvider.createForm(node, child.getString("class")) : null;
			if (made == null)
				made = new Node(node);
			read(made, child);
			node.addChild(made);
		}
	}
}
