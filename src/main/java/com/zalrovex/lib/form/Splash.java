package com.zalrovex.lib.form;

import com.zalrovex.lib.AppConfig;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.ui.Node;

/**
 * The splash form: once started, it gives way to the main form 2 s later.
 */
public final class Splash extends Form {
	public Splash(Node parent) {
		super(parent);
	}

	@Override
	public void start() {
		super.start();
		HualeActivity.instance.sdkState.postDelayed(new Runnable() {
			@Override
			public void run() {
				FormManager.showForm(null, AppConfig.CONF_MAIN_FORM_NAME, true);
			}
		}, 2000);
	}
}
