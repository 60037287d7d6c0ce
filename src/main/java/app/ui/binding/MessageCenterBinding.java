/*
 * Wraps the message_center layout: an empty-state panel, a clear-all control with its label, a
 * swipe-to-refresh list, and an unread-count text. inflate builds the tree and bind finds seven
 * required children in a fixed order before casting the root to RelativeLayout. The first missing
 * child ends bind with a NullPointerException that names its resource. A child of the wrong class
 * fails its implicit cast with ClassCastException.
 */
package app.ui.binding;

import com.elrato.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrato.android.customviews.CustTextView;

public final class MessageCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clearAll;

  @NonNull
  public final CustTextView clearAllText;

  @NonNull
  public final CustTextView emptyMessage;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final CustTextView unreadMessages;

  /**
   * The parameter order follows the lookup order in bind, with emptyScreen before clearAll, while
   * the fields are declared with clearAll first; positional calls must follow this list.
   */
  public MessageCenterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyScreen,
      @NonNull RelativeLayout clearAll, @NonNull RecyclerView messageList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustTextView clearAllText,
      @NonNull CustTextView emptyMessage, @NonNull CustTextView unreadMessages) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.clearAllText = clearAllText;
    this.emptyMessage = emptyMessage;
    this.emptyScreen = emptyScreen;
    this.messageList = messageList;
    this.refreshLayout = refreshLayout;
    this.unreadMessages = unreadMessages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // This order decides which ID is reported: if both ll_empty_screen and unread_messages are
      // missing, the message names ll_empty_screen.
      id = R.id.ll_empty_screen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.clear_all;
      RelativeLayout clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.message_list;
      // The generic lookup casts to RecyclerView at this assignment, so a different view type
      // under message_list throws ClassCastException here, before the later IDs are checked.
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.refresh_layout2;
      // The same implicit cast applies to SwipeRefreshLayout; the refresh layout and the list are
      // separate lookups with no check on how they are nested.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.clear_all_text;
      CustTextView clearAllText = ViewBindings.findChildViewById(rootView, id);
      if (clearAllText == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      CustTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.unread_messages;
      CustTextView unreadMessages = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessages == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed.
      return new MessageCenterBinding((RelativeLayout) rootView, emptyScreen, clearAll,
          messageList, refreshLayout, clearAllText, emptyMessage, unreadMessages);
    }
    // id still holds the first ID that came back null, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
