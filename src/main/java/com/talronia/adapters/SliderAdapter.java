/*
 * Pager adapter that builds each page on demand from two string-array resources, read once in the
 * constructor, with one heading and one description per position. The inflated root view is itself
 * the page key. That is why isViewFromObject compares by identity and destroyItem removes the key
 * as a view.
 */
package com.talronia.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talronia.R;
import com.talronia.databinding.SliderLayoutBinding;

/**
 * The login screen's three introduction pages.
 */
public class SliderAdapter extends PagerAdapter {

    private final Context context;
    private final String[] headings;
    private final String[] descriptions;

    public SliderAdapter(Context context) {
        this.context = context;
        headings = context.getResources().getStringArray(R.array.slide_headings);
        descriptions = context.getResources().getStringArray(R.array.slide_descriptions);
    }

    @Override
    public int getCount() {
        // The page count comes from the headings alone, so slide_descriptions needs at least as
        // many entries; otherwise instantiateItem throws for the later positions.
        return headings.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, because a pager adapter must add the page view itself, which
        // happens two lines below.
        SliderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.slider_layout, container, false);
        ((TextView) binding.getRoot().findViewById(R.id.slideHeading)).setText(headings[position]);
        ((TextView) binding.getRoot().findViewById(R.id.slideDescription)).setText(descriptions[position]);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
