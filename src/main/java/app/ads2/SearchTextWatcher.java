/*
 * Reacts to edits in a text field, with the behaviour picked by type. Type 0 filters the offline
 * playlist by title, and type 1 hands the query to a SearchFilter over the online music adapter.
 * Any other type refreshes a TextInputLayout after each edit. The target is cast for each type, so
 * it must be a PlayListOff, a PlayListOnAli or a TextInputLayout to match, or a ClassCastException
 * follows.
 */
package app.ads2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.google.android.material.textfield.TextInputLayout;

import app.playlist.SearchFilter;
import player.SongItem;
import playlist.PlayListState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback target;

    public SearchTextWatcher(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            // Types 0 and 1 do all their work in onTextChanged, so nothing is left to do here.
            case 0:
                return;
            case 1:
                return;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // Any type other than 0 or 1 needs a TextInputLayout target. Each follow-up call
                // runs only when that layout's counter or placeholder is enabled.
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                if (textInputLayout.counterEnabled) {
                    textInputLayout.updateCounter(editable);
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable);
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence rawQuery, int start, int before, int count) {
        switch (type) {
            case 0:
                PlayListState playListState = ((PlayListOff) target).playListAdapter;
                String newText = rawQuery.toString();
                playListState.getClass();
                // The query and each title are both lower-cased with the default locale, so the
                // match ignores case. The query "Lov" becomes "lov", which is found in "love
                // song".
                String lowerCase = newText.toLowerCase(Locale.getDefault());
                ArrayList<SongItem> arrayList = playListState.filtered;
                // The filtered list is rebuilt from scratch on every change. An empty query copies
                // every song back in. The holder keeps the songs found by this search alone.
                arrayList.clear();
                playListState.holder.entries.clear();
                if (lowerCase.length() == 0) {
                    arrayList.addAll(playListState.all);
                } else {
                    Iterator it = playListState.all.iterator();
                    while (it.hasNext()) {
                        SongItem song = (SongItem) it.next();
                        if (song.title.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                            arrayList.add(song);
                            playListState.holder.entries.add(song);
                        }
                    }
                }
                // The adapter is told to redraw only after the list is fully rebuilt.
                playListState.notifyDataSetChanged();
                return;
            case 1:
                // A query of only whitespace counts as empty: "  " trims to length 0, so the
                // filter gets "" and not the spaces.
                if (rawQuery.toString().trim().length() == 0) {
                    ((PlayListOnAli) target).musicAdapter.getClass();
                    // A new SearchFilter is built for every change, so nothing carries over
                    // between keystrokes.
                    new SearchFilter(((PlayListOnAli) target).musicAdapter).filter("");
                    return;
                }
                ((PlayListOnAli) target).musicAdapter.getClass();
                // Non-blank input goes through untrimmed, so " rock" keeps its leading space.
                new SearchFilter(((PlayListOnAli) target).musicAdapter).filter(rawQuery);
                return;
            default:
                // For a TextInputLayout the refresh happens in afterTextChanged instead.
                return;
        }
    }
}
