/*
 * Binds ForumDetails2Activity's views: direct lookups fill most activity fields, and four views
 * get debounced listeners forwarding to onViewClicked. Two of those four, ciecleFasong and
 * iv_guanzhu, are also activity fields, so one found view is both cast into the field and
 * remembered here for unbinding. This variant takes a plain RecyclerView and a separate
 * SmartRefreshLayout under R.id.book_detail_refresh.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.widget.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumDetails2Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared first thing in unbind; its null value is what makes a second unbind throw.
   */
  private ForumDetails2Activity target;

  private View ciecleFasongView;

  private View ivGuanzhuView;

  private View ivBackView;

  private View llPinglunView;

  @UiThread
  public ForumDetails2Activity_ViewBinding(ForumDetails2Activity target) {
    // Looks ids up from the decor view, so call only after the content view is set; a missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumDetails2Activity_ViewBinding(final ForumDetails2Activity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A lookup fails with IllegalStateException, naming the quoted field, when the id is missing
    // or the view's class does not match.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFortitle = Utils.findRequiredViewAsType(source, R.id.tv_fortitle, "field 'tvFortitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.book_detail_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvGuanzhuishu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuishu, "field 'tvGuanzhuishu'", TextView.class);
    target.ciecleShuru = Utils.findRequiredViewAsType(source, R.id.ciecle_shuru, "field 'ciecleShuru'", EditText.class);
    target.ciecleInput = Utils.findRequiredViewAsType(source, R.id.ciecle_input, "field 'ciecleInput'", LinearLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.circle_gv_images, "field 'myGridView'", MyGridView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    // The description names both the field and the method because this one view serves both, so a
    // failure here reports both uses.
    view = Utils.findRequiredView(source, R.id.ciecle_fasong, "field 'ciecleFasong' and method 'onViewClicked'");
    // castView checks the view already found against TextView rather than searching again, and
    // throws if the class differs.
    target.ciecleFasong = Utils.castView(view, R.id.ciecle_fasong, "field 'ciecleFasong'", TextView.class);
    // Kept separately from target.ciecleFasong because unbind nulls the activity fields before it
    // detaches listeners.
    ciecleFasongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guanzhu, "field 'iv_guanzhu' and method 'onViewClicked'");
    target.iv_guanzhu = Utils.castView(view, R.id.iv_guanzhu, "field 'iv_guanzhu'", ImageView.class);
    ivGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and ll_pinglun get listeners but no activity field, so the view handed to
    // onViewClicked is their only link to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'onViewClicked'");
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForumDetails2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvFortitle = null;
    target.tv_time = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.iv_guanzhu = null;
    target.tvGuanzhuishu = null;
    target.ciecleShuru = null;
    target.ciecleFasong = null;
    target.ciecleInput = null;
    target.ll_parent = null;
    target.myGridView = null;
    target.tv_content = null;
    target.llMid = null;

    // Removing each listener drops the captured activity reference that the view's listener holds.
    ciecleFasongView.setOnClickListener(null);
    ciecleFasongView = null;
    ivGuanzhuView.setOnClickListener(null);
    ivGuanzhuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;

    // The base binding is released last, after everything this class set is cleared.
    super.unbind();
  }
}
