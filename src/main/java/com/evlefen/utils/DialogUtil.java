/*
 * Shows a full-width share dialog whose four tabs each call one OnDialogClickListener method and
 * then close it. A close button only dismisses. A new Dialog is built on every call, so nothing is
 * kept between showings.
 */
package com.evlefen.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.evlefen.R;

public class DialogUtil {
	/**
	 * 显示分享的小板凳
	 */
	public static void showShear(Activity activity,  final OnDialogClickListener listener) {
		View view = View.inflate(activity, R.layout.layout_shear, null);
		final Dialog addDialog = new Dialog(activity, R.style.dialog);
		Display display = activity.getWindowManager()
				.getDefaultDisplay();
		// Width comes from the default display in pixels and height is MATCH_PARENT, so the
		// content spans the screen.
		int width = display.getWidth();
		display.getHeight();
		addDialog.setContentView(view, new ViewGroup.LayoutParams(
				width, ViewGroup.LayoutParams.MATCH_PARENT));
		//分享
		view.findViewById(R.id.shear_tab1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is called before dismiss, so its callback runs while the dialog is
				// still showing. A null listener makes every tab throw.
				listener.onClickWeiXin();
				addDialog.dismiss();
			}
		});
		//分享
		view.findViewById(R.id.shear_tab2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickPengYouQuan();
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickQQ();
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.shear_tab4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClickChild();
				addDialog.dismiss();
			}
		});
		view.findViewById(R.id.bookplay_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.dismiss();
			}
		});
		addDialog.show();

	}


	/**
	 * Callers must implement all four share actions. The close button has no callback.
	 */
	public interface OnDialogClickListener {
		void onClickWeiXin();
		void onClickPengYouQuan();
		void onClickQQ();
		void onClickChild();
	}
}
