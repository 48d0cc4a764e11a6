/*
 * Connects a playback screen's layout to the fields of a BookPlayActivity, then sends clicks from
 * twelve of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id, casts it to the field's declared type and stores it on the activity.
 * For each clickable view, it also keeps its own reference so the listener can be removed later.
 * unbind reverses all of this: it nulls the activity's fields, detaches every listener and then
 * lets the base class clear its own bindings.
 */
package com.evlefen.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlefen.R;
import com.evlefen.base.BaseActivity_ViewBinding;
import com.evlefen.widget.HorizontalProgressBarWithNumber;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private BookPlayActivity target;

  /**
   * Each view… field holds one clickable view. unbind uses these to remove the listener after the
   * activity's own fields have already been nulled.
   */
  private View view2131296402;

  private View view2131296403;

  private View view2131296405;

  private View view2131296400;

  private View view2131296395;

  private View view2131296397;

  private View view2131296392;

  private View view2131296406;

  private View view2131296423;

  private View view2131296407;

  private View view2131296552;

  private View view2131296401;

  @UiThread
  public BookPlayActivity_ViewBinding(BookPlayActivity target) {
    // Uses the window's decor view as the search root, so every lookup below scans the whole
    // window. The activity's content must already be in place, or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookPlayActivity_ViewBinding(final BookPlayActivity target, View source) {
    // The base class binds its views first, so those fields are already set when the lookups below
    // run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The quoted text names the field in that error message.
    target.bookPlayTitle = Utils.findRequiredViewAsType(source, R.id.book_play_title, "field 'bookPlayTitle'", TextView.class);
    target.bookPlayDesc = Utils.findRequiredViewAsType(source, R.id.book_play_desc, "field 'bookPlayDesc'", TextView.class);
    target.bookPlayIcon = Utils.findRequiredViewAsType(source, R.id.book_play_icon, "field 'bookPlayIcon'", SimpleDraweeView.class);
    // Clickable views are found and cast in two separate steps because the same View object is
    // needed three times: for the activity field, for the private reference and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.book_play_type1, "field 'bookPlayType1' and method 'onViewClicked'");
    target.bookPlayType1 = Utils.castView(view, R.id.book_play_type1, "field 'bookPlayType1'", RelativeLayout.class);
    view2131296402 = view;
    // Every clickable view calls the same onViewClicked and passes itself as p0, so that method
    // must branch on p0's id. The debouncing listener drops a repeated click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_play_type2, "field 'bookPlayType2' and method 'onViewClicked'");
    target.bookPlayType2 = Utils.castView(view, R.id.book_play_type2, "field 'bookPlayType2'", RelativeLayout.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_play_type3, "field 'bookPlayType3' and method 'onViewClicked'");
    target.bookPlayType3 = Utils.castView(view, R.id.book_play_type3, "field 'bookPlayType3'", RelativeLayout.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_play_tui, "field 'bookPlayTui' and method 'onViewClicked'");
    target.bookPlayTui = Utils.castView(view, R.id.book_play_tui, "field 'bookPlayTui'", ImageView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar is bound only as a field, and no listener is attached to it here.
    target.bookPlaySeekbar = Utils.findRequiredViewAsType(source, R.id.book_play_seekbar, "field 'bookPlaySeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.book_play_kuaijin, "field 'bookPlayKuaijin' and method 'onViewClicked'");
    target.bookPlayKuaijin = Utils.castView(view, R.id.book_play_kuaijin, "field 'bookPlayKuaijin'", ImageView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_play_s, "field 'bookPlayS' and method 'onViewClicked'");
    target.bookPlayS = Utils.castView(view, R.id.book_play_s, "field 'bookPlayS'", ImageView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_play, "field 'bookPlay' and method 'onViewClicked'");
    target.bookPlay = Utils.castView(view, R.id.book_play, "field 'bookPlay'", ImageView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_play_x, "field 'bookPlayX' and method 'onViewClicked'");
    target.bookPlayX = Utils.castView(view, R.id.book_play_x, "field 'bookPlayX'", ImageView.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image is bound separately from the type2 container above and has no click listener, so
    // taps on it reach the handler only through its parent.
    target.type2img = Utils.findRequiredViewAsType(source, R.id.book_play_type2_img, "field 'type2img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bookplay_commentlist, "field 'bookplayCommentlist' and method 'onViewClicked'");
    target.bookplayCommentlist = Utils.castView(view, R.id.bookplay_commentlist, "field 'bookplayCommentlist'", TextView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only. Unlike the comment-list text view, it is not clickable through this
    // binding.
    target.pinglun = Utils.findRequiredViewAsType(source, R.id.bookplay_errorpinglun, "field 'pinglun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_playfabiao, "field 'bookPlayfabiao' and method 'onViewClicked'");
    target.bookPlayfabiao = Utils.castView(view, R.id.book_playfabiao, "field 'bookPlayfabiao'", TextView.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bookPlayRv = Utils.findRequiredViewAsType(source, R.id.book_play_rv, "field 'bookPlayRv'", RecyclerView.class);
    // The input field and its send button are bound next to each other. The click on ciecleFasong
    // goes to the same shared handler as all the others.
    target.ciecleShuru = Utils.findRequiredViewAsType(source, R.id.ciecle_shuru, "field 'ciecleShuru'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ciecle_fasong, "field 'ciecleFasong' and method 'onViewClicked'");
    target.ciecleFasong = Utils.castView(view, R.id.ciecle_fasong, "field 'ciecleFasong'", TextView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name keeps its underscores, which differs from the other fields. Both the field
    // name and the error text must match the activity's declaration.
    view = Utils.findRequiredView(source, R.id.book_play_type, "field 'book_play_type' and method 'onViewClicked'");
    target.book_play_type = Utils.castView(view, R.id.book_play_type, "field 'book_play_type'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ciecleInput = Utils.findRequiredViewAsType(source, R.id.ciecle_input, "field 'ciecleInput'", LinearLayout.class);
    // The custom progress widget must match the exact class declared on the activity, or castView
    // throws at bind time.
    target.projectProgress = Utils.findRequiredViewAsType(source, R.id.project_progress, "field 'projectProgress'", HorizontalProgressBarWithNumber.class);
  }

  @Override
  public void unbind() {
    BookPlayActivity target = this.target;
    // Guards against a double unbind. After the first call, target is null and this throws instead
    // of hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a failure later in this method still leaves the
    // binding marked as released.
    this.target = null;

    // All 22 bound fields are nulled so that the activity no longer holds any view after unbind.
    target.bookPlayTitle = null;
    target.bookPlayDesc = null;
    target.bookPlayIcon = null;
    target.bookPlayType1 = null;
    target.bookPlayType2 = null;
    target.bookPlayType3 = null;
    target.bookPlayTui = null;
    target.bookPlaySeekbar = null;
    target.bookPlayKuaijin = null;
    target.bookPlayS = null;
    target.bookPlay = null;
    target.bookPlayX = null;
    target.type2img = null;
    target.bookplayCommentlist = null;
    target.pinglun = null;
    target.bookPlayfabiao = null;
    target.bookPlayRv = null;
    target.ciecleShuru = null;
    target.ciecleFasong = null;
    target.book_play_type = null;
    target.ciecleInput = null;
    target.projectProgress = null;

    // Each anonymous listener captures the activity. Removing the listeners ensures the views stop
    // pointing back at it, and nulling the stored reference drops the view itself.
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;

    // The base class unbinds last, after this class has released everything it bound.
    super.unbind();
  }
}
