package com.pridalix.mrwd.myApp.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pridalix.mrwd.databinding.TabLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tabs in addItem order, each drawn from tab_layout. A tab's fragment is created once from
 * its class and then shown or hidden in the container view through the host activity's
 * FragmentManager, so the bar must be inflated with that activity as its context. The selected tab
 * shows its second icon and the "after" colour, the others their first icon and the "before"
 * colour.
 */
public class BottomBar extends LinearLayout {

    private int containerId;
    private int beforeColor = Color.GRAY;
    private int afterColor = Color.BLACK;
    private final List<Item> items = new ArrayList<>();
    private final List<TabLayoutBinding> tabs = new ArrayList<>();
    private Fragment[] fragments;
    private Fragment currentFragment;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar setContainer(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public BottomBar setTitleBeforeAndAfterColor(String before, String after) {
        beforeColor = Color.parseColor(before);
        afterColor = Color.parseColor(after);
        return this;
    }

    public BottomBar addItem(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
        items.add(new Item(fragmentClass, title, iconBefore, iconAfter));
        return this;
    }

    /**
     * Creates one tab per item, of equal width, and shows the first.
     */
    public void build() {
        removeAllViews();
        tabs.clear();
        fragments = new Fragment[items.size()];
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            TabLayoutBinding tab = TabLayoutBinding.inflate(inflater, this, false);
            tab.tabText.setText(items.get(i).title);
            int index = i;
            tab.getRoot().setOnClickListener(v -> switchTab(index));
            // Keeps the height that tab_layout gives, with an equal share of the width.
            LayoutParams params = (LayoutParams) tab.getRoot().getLayoutParams();
            params.width = 0;
            params.weight = 1;
            addView(tab.getRoot(), params);
            tabs.add(tab);
        }
        switchTab(0);
    }

    public void switchTab(int index) {
        switchTab(index, currentFragment);
    }

    /**
     * Selects the tab at index, hiding the given fragment in place of the current one.
     */
    public void switchTab(int index, Fragment hide) {
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (hide != null) {
            transaction.hide(hide);
        }
        Fragment fragment = fragments[index];
        if (fragment == null) {
            fragment = manager.getFragmentFactory().instantiate(getContext().getClassLoader(),
                    items.get(index).fragmentClass.getName());
            fragments[index] = fragment;
            transaction.add(containerId, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        currentFragment = fragment;

        for (int i = 0; i < tabs.size(); i++) {
            Item item = items.get(i);
            TabLayoutBinding tab = tabs.get(i);
            tab.tabIndicator.setImageResource(i == index ? item.iconAfter : item.iconBefore);
            tab.tabText.setTextColor(i == index ? afterColor : beforeColor);
        }
    }

    public Fragment getFragment() {
        return currentFragment;
    }

    private static class Item {
        final Class<? extends Fragment> fragmentClass;
        final String title;
        final int iconBefore;
        final int iconAfter;

        Item(Class<? extends Fragment> fragmentClass, String title, int iconBefore, int iconAfter) {
            this.fragmentClass = fragmentClass;
            this.title = title;
            this.iconBefore = iconBefore;
            this.iconAfter = iconAfter;
        }
    }
}
