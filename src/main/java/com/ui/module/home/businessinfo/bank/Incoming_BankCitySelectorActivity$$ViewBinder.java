/*
 * Binds Incoming_BankCitySelectorActivity's views. The outer city ListView goes into listCity and
 * the side LetterListView into letterListView. The back view gets one debounced listener that
 * calls onBackButtonClick and then backBn.
 */
package com.ui.module.home.businessinfo.bank;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.module.home.user.city.LetterListView;

public class Incoming_BankCitySelectorActivity$$ViewBinder<T extends Incoming_BankCitySelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listCity'");
    target.listCity = finder.castView(view, R.id.list_view, "field 'listCity'");
    view = finder.findRequiredView(source, R.id.list_letter, "field 'letterListView'");
    target.letterListView = finder.castView(view, R.id.list_letter, "field 'letterListView'");
    view = finder.findRequiredView(source, R.id.back, "method 'onBackButtonClick' and method 'backBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButtonClick(p0);
        target.backBn(p0);
      }
    });
  }

  /**
   * Clears the two view fields only; the back view keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.listCity = null;
    target.letterListView = null;
  }
}
