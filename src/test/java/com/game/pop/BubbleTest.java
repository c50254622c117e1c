package com.game.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BubbleTest {

	private Bubble bubble;

	@Before
	public void launch() {
		bubble = Robolectric.buildActivity(Bubble.class).setup().get();
	}

	@Test
	public void launchShowsTheGameFullScreenWithItsItems() {
		View screen = bubble.findViewById(android.R.id.content);
		Cocos2dxGLSurfaceView glView = bubble.getGLSurfaceView();
		assertSame(glView, ((android.view.ViewGroup) screen).getChildAt(0));
		for (PropItem item : Bubble.propItems) {
			assertNotNull(item);
		}
		assertEquals(13, Bubble.propItems.length);
		int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		assertEquals(hidden, glView.getSystemUiVisibility() & hidden);
	}
}
