/* Stand-in for the cocos2d-x engine's Cocos2dxActivity: there is no engine or GL thread here. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	private Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = onCreateView();
		setContentView(mGLSurfaceView);
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();

	public Cocos2dxGLSurfaceView getGLSurfaceView() {
		return mGLSurfaceView;
	}

	// No GL thread here: the task runs on the UI thread.
	public void runOnGLThread(final Runnable runnable) {
		runOnUiThread(runnable);
	}
}
