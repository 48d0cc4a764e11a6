/*
 * Connects OrgDetailActivity's view fields to views found by id under a root view, and sends
 * clicks from twelve views to the activity's single onViewClicked method. The constructor looks up
 * each required view and casts it to the field's type. Each view that takes clicks is also kept in
 * a field of this class, so that unbind can remove its listener. unbind works only once: it sets
 * the target's fields to null, detaches every listener, and then lets the base class release its
 * own bindings.
 */
package com.evlefen.activity.circleandforum;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.shoppingcart.view.flowlayout.FlowLayout;
import com.evlefen.widget.CustomViewpager;
import com.evlefen.widget.OvalImage2View;

public class OrgDetailActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private OrgDetailActivity target;
  /**
   * Each of these twelve fields holds a view that gets a click listener in the constructor, so
   * unbind can reach that view again and remove the listener.
   */
  private View view2131296838;
  private View view2131296874;
  private View view2131296875;
  private View view2131297019;
  private View view2131297030;
  private View view2131297058;
  private View view2131297064;
  private View view2131297254;
  private View view2131297262;
  private View view2131297272;
  private View view2131297538;
  private View view2131297552;

  @UiThread
  public OrgDetailActivity_ViewBinding(OrgDetailActivity activity)
  {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrgDetailActivity_ViewBinding(final OrgDetailActivity target, View view)
  {
    // The base class binds its own fields first; after that this class fills in the target's
    // fields.
    super(target, view);
    this.target = target;
    // findRequiredViewAsType fails if the id is not in the layout or the view is not of the given
    // class. A layout change therefore shows up here, when binding, and not later as a null field.
    // The description string names the field for that error.
    target.ivJigou = Utils.findRequiredViewAsType(view, R.id.iv_jigou, "field 'ivJigou'", OvalImage2View.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rat = Utils.findRequiredViewAsType(view, R.id.rat, "field 'rat'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.mianji = Utils.findRequiredViewAsType(view, R.id.mianji, "field 'mianji'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(view, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(view, R.id.tel, "field 'tel'", TextView.class);
    // The seven RadioButtons rb1 to rb7 are bound by matching ids only; this class sets no
    // listeners on them.
    target.rb1 = Utils.findRequiredViewAsType(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(view, R.id.rb4, "field 'rb4'", RadioButton.class);
    target.rb5 = Utils.findRequiredViewAsType(view, R.id.rb5, "field 'rb5'", RadioButton.class);
    target.rb6 = Utils.findRequiredViewAsType(view, R.id.rb6, "field 'rb6'", RadioButton.class);
    target.rb7 = Utils.findRequiredViewAsType(view, R.id.rb7, "field 'rb7'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.orgdetail_vp, "field 'viewPager'", CustomViewpager.class);
    // A view that is both a field and a click target is fetched once, cast into the field, stored
    // in this class for unbind, and then given its listener.
    View clickView = Utils.findRequiredView(view, R.id.ll_shipin, "field 'll_shipin' and method 'onViewClicked'");
    target.ll_shipin = Utils.castView(clickView, R.id.ll_shipin, "field 'll_shipin'", LinearLayout.class);
    this.view2131297030 = clickView;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap reaches onViewClicked once.
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        // Every listener hands its view to the same onViewClicked, so the view argument is the
        // only thing that tells the click sources apart.
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.ll_zaixian, "field 'll_zaixian' and method 'onViewClicked'");
    target.ll_zaixian = Utils.castView(clickView, R.id.ll_zaixian, "field 'll_zaixian'", LinearLayout.class);
    this.view2131297064 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.ll_xiangqing, "field 'll_xiangqing' and method 'onViewClicked'");
    target.ll_xiangqing = Utils.castView(clickView, R.id.ll_xiangqing, "field 'll_xiangqing'", LinearLayout.class);
    this.view2131297058 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.ll_pinglun, "field 'll_pinglun' and method 'onViewClicked'");
    target.ll_pinglun = Utils.castView(clickView, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    this.view2131297019 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv4, "field 'tv4'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(view, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(view, R.id.iv4, "field 'iv4'", ImageView.class);
    target.ll_parent = Utils.findRequiredViewAsType(view, R.id.ll_parent, "field 'll_parent'", RelativeLayout.class);
    // The field ll_bottom is bound to the id ll_bootom; renaming either one without the other
    // makes this lookup fail at bind time.
    target.ll_bottom = Utils.findRequiredViewAsType(view, R.id.ll_bootom, "field 'll_bottom'", LinearLayout.class);
    clickView = Utils.findRequiredView(view, R.id.tv_pinglun, "field 'tv_pinglun' and method 'onViewClicked'");
    target.tv_pinglun = Utils.castView(clickView, R.id.tv_pinglun, "field 'tv_pinglun'", TextView.class);
    this.view2131297538 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.rel_address, "field 'rel_address' and method 'onViewClicked'");
    target.rel_address = Utils.castView(clickView, R.id.rel_address, "field 'rel_address'", RelativeLayout.class);
    this.view2131297254 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_shoucang, "field 'iv_shoucang' and method 'onViewClicked'");
    target.iv_shoucang = Utils.castView(clickView, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    this.view2131296875 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(view, R.id.nestscroll, "field 'nestedScrollView'", NestedScrollView.class);
    // From here on the views have no field on the activity. They are looked up only to get a click
    // listener, which is why the description names just the method.
    clickView = Utils.findRequiredView(view, R.id.iv_back, "method 'onViewClicked'");
    this.view2131296838 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_share, "method 'onViewClicked'");
    this.view2131296874 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.rel_xiangce, "method 'onViewClicked'");
    this.view2131297272 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.rel_phone, "method 'onViewClicked'");
    this.view2131297262 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tv_shiting, "method 'onViewClicked'");
    this.view2131297552 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind()
  {
    OrgDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The target's view fields are set to null so the activity stops holding on to the views after
    // unbinding.
    target.ivJigou = null;
    target.tvName = null;
    target.rat = null;
    target.tvScore = null;
    target.mianji = null;
    target.flowLayout = null;
    target.address = null;
    target.tel = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.rb7 = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.ll_shipin = null;
    target.ll_zaixian = null;
    target.ll_xiangqing = null;
    target.ll_pinglun = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.ll_parent = null;
    target.ll_bottom = null;
    target.tv_pinglun = null;
    target.rel_address = null;
    target.iv_shoucang = null;
    target.nestedScrollView = null;
    // Each stored view has its listener removed before the reference is dropped. Otherwise that
    // listener, which captures the target activity, would stay attached to the view.
    this.view2131297030.setOnClickListener(null);
    this.view2131297030 = null;
    this.view2131297064.setOnClickListener(null);
    this.view2131297064 = null;
    this.view2131297058.setOnClickListener(null);
    this.view2131297058 = null;
    this.view2131297019.setOnClickListener(null);
    this.view2131297019 = null;
    this.view2131297538.setOnClickListener(null);
    this.view2131297538 = null;
    this.view2131297254.setOnClickListener(null);
    this.view2131297254 = null;
    this.view2131296875.setOnClickListener(null);
    this.view2131296875 = null;
    this.view2131296838.setOnClickListener(null);
    this.view2131296838 = null;
    this.view2131296874.setOnClickListener(null);
    this.view2131296874 = null;
    this.view2131297272.setOnClickListener(null);
    this.view2131297272 = null;
    this.view2131297262.setOnClickListener(null);
    this.view2131297262 = null;
    this.view2131297552.setOnClickListener(null);
    this.view2131297552 = null;
    // The base class unbinds last, after every field and listener of this class has been released.
    super.unbind();
  }
}
