/*
 * Builds the FAQ screen in code as a white ExpandableListView, loads questions and answers from
 * two string-array resources into the shape MyFaqAdapter reads, and swallows group clicks so the
 * rows stay expanded.
 */
package com.norvirio.amarshorkar.Fragments.a_mygov;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.norvirio.amarshorkar.Adapter.MyFaqAdapter;
import com.norvirio.amarshorkar.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The FAQ: each question with its answer under it. */
public class FaqFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExpandableListView expandableList = new ExpandableListView(getContext());
        expandableList.setBackgroundColor(Color.WHITE);
        // The adapter's shape: answers of question i in list i, then the questions last.
        ArrayList<ArrayList<String>> faqList = new ArrayList<>();
        for (String answer : getResources().getStringArray(R.array.faq_answers)) {
            // Each answer becomes a one-item list, so every question has exactly one child row;
            // answer i must match question i by position.
            faqList.add(new ArrayList<>(Arrays.asList(answer)));
        }
        faqList.add(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.faq_questions))));
        expandableList.setAdapter(new MyFaqAdapter(getActivity(), faqList, expandableList));
        // No indicator arrow is shown, as groups never collapse.
        expandableList.setGroupIndicator(null);
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the list neither collapses nor expands the
                // group on its own.
                return true;
            }
        });
        return expandableList;
    }
}
