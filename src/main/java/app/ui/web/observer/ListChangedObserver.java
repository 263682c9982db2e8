/*
 * On each change, copies the observed list into a new ArrayList and passes it to
 * AgentWebFragment.setShareChannels, so the fragment holds its own copy. A null or empty value
 * sets an empty list.
 */
package app.ui.web.observer;

import androidx.lifecycle.Observer;

import com.ixtevo.shownow.widget.hybrid.ui.AgentWebFragment;

import java.util.ArrayList;
import java.util.List;

public final class ListChangedObserver<T> implements Observer {
  public final AgentWebFragment fragment;

  @Override
  public void onChanged(Object o) {
    List list = (List) o;
    if (list == null || list.isEmpty()) {
      AgentWebFragment.setShareChannels(this.fragment, new ArrayList(0));
    } else {
      AgentWebFragment.setShareChannels(this.fragment, new ArrayList(list));
    }
  }

  public ListChangedObserver(AgentWebFragment fragment) {
    this.fragment = fragment;
  }
}
