/*
 * Connects LiveVideoActivity's annotated fields and click handler to views in its layout, and
 * undoes that in unbind. Each required view is looked up by id and cast to its field's type. The
 * two arrow images get debounced listeners that forward to onViewClicked, and they are kept in
 * fields so unbind can detach those listeners.
 */
package com.evlefen.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.pili.pldroid.player.widget.PLVideoView;

public class LiveVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private LiveVideoActivity target;

  private View shangView;
  private View xiaView;

  @UiThread
  public LiveVideoActivity_ViewBinding(LiveVideoActivity target) {
    // Binding an activity looks its views up in the decor view of its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVideoActivity_ViewBinding(final LiveVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, with the quoted field text in the
    // message.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.PLVideoView, "field 'mVideoView'", PLVideoView.class);
    target.llTvTitleVideo = Utils.findRequiredViewAsType(source, R.id.ll_tv_title_video, "field 'llTvTitleVideo'", LinearLayout.class);
    target.videoShang = Utils.findRequiredViewAsType(source, R.id.video_shang, "field 'videoShang'", TextView.class);
    target.videoXia = Utils.findRequiredViewAsType(source, R.id.video_xia, "field 'videoXia'", TextView.class);
    target.flvideo = Utils.findRequiredViewAsType(source, R.id.flvideo, "field 'flvideo'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.video_shang1, "field 'videoShang1' and method 'onViewClicked'");
    target.videoShang1 = Utils.castView(view, R.id.video_shang1, "field 'videoShang1'", ImageView.class);
    shangView = view;
    // Debouncing ignores clicks that arrive in quick succession after one is handled, so rapid
    // taps do not switch cameras several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_xia1, "field 'videoXia1' and method 'onViewClicked'");
    target.videoXia1 = Utils.castView(view, R.id.video_xia1, "field 'videoXia1'", ImageView.class);
    xiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTvTitleVideo2 = Utils.findRequiredViewAsType(source, R.id.ll_tv_title_video2, "field 'llTvTitleVideo2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveVideoActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.llTvTitleVideo = null;
    target.videoShang = null;
    target.videoXia = null;
    target.flvideo = null;
    target.videoShang1 = null;
    target.videoXia1 = null;
    target.llTvTitleVideo2 = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    shangView.setOnClickListener(null);
    shangView = null;
    xiaView.setOnClickListener(null);
    xiaView = null;

    // Base class bindings are cleared last.
    super.unbind();
  }
}
