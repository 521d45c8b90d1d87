/*
 * Binds a message fragment layout with a title bar, date and selection lists, a mask, month text,
 * a statistics icon, a notice prompt and two included layouts. bind looks up each child in a fixed
 * order and turns the two included roots into their own bindings. It fails with the resource name
 * of the first view it can't find. Every inflate overload ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NoneMessageListBinding;

import com.torrelia.login.R;

public final class MessageLayoutFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView dateListRv;

  @NonNull
  public final View maskView;

  /**
   * Binding of an included layout, built from its root by that layout's own bind, so its children
   * are checked as well.
   */
  @NonNull
  public final MessageMenuLayoutBinding messageMenu;

  @NonNull
  public final TextView monthTextTv;

  /**
   * Also an included layout's binding; its bind may throw for its own missing children before this
   * binding is built.
   */
  @NonNull
  public final NoneMessageListBinding noneMessageView;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final AppCompatImageView statisticsIcon;

  @NonNull
  public final TextView systemNoticeNotOpenPrompt;

  @NonNull
  public final RelativeLayout titleLayout;

  public MessageLayoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView dateListRv, @NonNull View maskView,
      @NonNull MessageMenuLayoutBinding messageMenu, @NonNull TextView monthTextTv,
      @NonNull NoneMessageListBinding noneMessageView, @NonNull RecyclerView selectList,
      @NonNull AppCompatImageView statisticsIcon, @NonNull TextView systemNoticeNotOpenPrompt,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.dateListRv = dateListRv;
    this.maskView = maskView;
    this.messageMenu = messageMenu;
    this.monthTextTv = monthTextTv;
    this.noneMessageView = noneMessageView;
    this.selectList = selectList;
    this.statisticsIcon = statisticsIcon;
    this.systemNoticeNotOpenPrompt = systemNoticeNotOpenPrompt;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated LinearLayout as the returned view while
    // parent supplies layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(com.sqcom.shangqing.R.layout.message_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are read from more than one resource class, and findChildViewById compares only the
      // integer id, so each reference must carry the value the inflated layout uses.
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.date_list_rv;
      RecyclerView dateListRv = ViewBindings.findChildViewById(rootView, id);
      if (dateListRv == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.message_menu;
      // Only the included root is found here; its children are resolved when
      // MessageMenuLayoutBinding.bind runs on it next.
      View messageMenu = ViewBindings.findChildViewById(rootView, id);
      if (messageMenu == null) {
        break missingId;
      }
      // If this nested bind throws, its exception escapes directly and the missingId message below
      // is not produced.
      MessageMenuLayoutBinding binding_messageMenu = MessageMenuLayoutBinding.bind(messageMenu);

      id = com.sqcom.shangqing.R.id.month_text_tv;
      TextView monthTextTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTextTv == null) {
        break missingId;
      }

      id = com.hm.base.R.id.noneMessageView;
      View noneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageView == null) {
        break missingId;
      }
      // As with the menu, this nested bind runs before the remaining lookups, so an error from
      // inside the include surfaces ahead of, for example, a missing select_list.
      NoneMessageListBinding binding_noneMessageView = NoneMessageListBinding.bind(noneMessageView);

      id = com.sqcom.shangqing.R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.statistics_icon;
      AppCompatImageView statisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (statisticsIcon == null) {
        break missingId;
      }

      id = com.sqcom.shangqing.R.id.system_notice_not_open_prompt;
      TextView systemNoticeNotOpenPrompt = ViewBindings.findChildViewById(rootView, id);
      if (systemNoticeNotOpenPrompt == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of another class throws ClassCastException
      // here.
      return new MessageLayoutFragmentBinding((LinearLayout) rootView, backImg, dateListRv,
          maskView, binding_messageMenu, monthTextTv, binding_noneMessageView, selectList,
          statisticsIcon, systemNoticeNotOpenPrompt, titleLayout);
    }
    // id still names the view whose lookup failed, because each step overwrites it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
