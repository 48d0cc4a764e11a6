/*
 * Binds DynamicsFragment4's views from an inflated layout into its fields and sends clicks on the
 * star and the institution row to its onViewClicked. The constructor fills every field at once and
 * keeps the two clickable views so unbind can detach their listeners. unbind may run only once for
 * each binding.
 */
package com.evlefen.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.media.IjkVideoView;
import com.evlefen.mine.view.JZVideoPlayerStandardLoopVideo;

public class DynamicsFragment4_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null after unbind, which marks this binding as cleared.
   */
  private DynamicsFragment4 target;

  private View shoucangView;

  private View jigouView;

  @UiThread
  public DynamicsFragment4_ViewBinding(final DynamicsFragment4 target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description when the id is missing from the
    // layout or the view has another type.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'myJzvdStd'", JZVideoPlayerStandardLoopVideo.class);
    target.orgdetailVp = Utils.findRequiredViewAsType(source, R.id.orgdetail_vp, "field 'orgdetailVp'", ViewPager.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", IjkVideoView.class);
    target.fillStatusBarView = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'fillStatusBarView'");
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'tvHuodong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    shoucangView = view;
    // Debouncing stops a rapid double tap from reaching onViewClicked twice; both clickable views
    // route to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jigou, "field 'llJigou' and method 'onViewClicked'");
    target.llJigou = Utils.castView(view, R.id.ll_jigou, "field 'llJigou'", LinearLayout.class);
    jigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_title_nearby = Utils.findRequiredViewAsType(source, R.id.ll_title_nearby, "field 'll_title_nearby'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicsFragment4 target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.myJzvdStd = null;
    target.orgdetailVp = null;
    target.videoplayer = null;
    target.fillStatusBarView = null;
    target.llBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvHuodong = null;
    target.ivShoucang = null;
    target.llJigou = null;
    target.ll_title_nearby = null;

    // Detaching the listeners drops the fragment reference that each anonymous listener holds
    // through target.
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    jigouView.setOnClickListener(null);
    jigouView = null;
  }
}
