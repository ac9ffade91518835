/*
 * Test helpers that read a view tree depth first, in child order. of gathers the text of every
 * TextView, and list finds the first RecyclerView. Both recurse only through ViewGroups.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The texts a screen shows: those of every TextView under a view, in layout order; and its first list. */
public final class ViewTexts {

    private ViewTexts() {
    }

    /**
     * Unlike StartApp's printTexts, this includes hidden views and empty texts, so a label that is
     * gone still adds an entry, possibly an empty string.
     */
    public static List<String> of(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // TextView subclasses such as Button and EditText count as well.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first RecyclerView under a view, in layout order, or null. */
    public static RecyclerView list(View view) {
        // A RecyclerView is returned before its own children are searched, so a list nested inside
        // another list is never the one found.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
