package e.g.a.p;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Set;

/** Stand-in: Glide's RequestManagerTreeNode under its minified name; hands on to the real one. */
public final class m_2 implements RequestManagerTreeNode {
    private final RequestManagerTreeNode node;

    public m_2(RequestManagerTreeNode node) {
        this.node = node;
    }

    @NonNull
    @Override
    public Set<RequestManager> getDescendants() {
        return node.getDescendants();
    }
}
