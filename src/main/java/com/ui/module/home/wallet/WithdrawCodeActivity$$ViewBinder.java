/*
 * Connects WithdrawCodeActivity to its layout. bind looks up each required view by id, casts it
 * into the matching activity field, and attaches debouncing click listeners that pass get-code,
 * sure and back clicks to the single handler onButterKnifeBtnClick. It runs when the activity
 * calls ButterKnife.bind after setContentView, so the fields can be used from then on. unbind sets
 * the five view fields back to null.
 */
package com.ui.module.home.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaneza.assetapp.R;
import com.ui.view.VerifyCodeView;

public class WithdrawCodeActivity$$ViewBinder<T extends WithdrawCodeActivity>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails with this description text when the id is missing from the
        // layout, so every id used here has to exist in activity_withdraw_code.
        View codeView = (View)finder.findRequiredView(source, R.id.get_code_btn, "field 'get_code_btn' and method 'onButterKnifeBtnClick'");
        target.get_code_btn = (Button)finder.castView(codeView, R.id.get_code_btn, "field 'get_code_btn'");
        // The listener passes on the clicked view, and the handler tells the buttons apart by its
        // id.
        codeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onButterKnifeBtnClick(view);
            }
        });
        target.TopName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.TopName, "field 'TopName'"), R.id.TopName, "field 'TopName'");
        target.mobiletip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.mobiletip, "field 'mobiletip'"), R.id.mobiletip, "field 'mobiletip'");
        View sureView = (View)finder.findRequiredView(source, R.id.sureBn, "field 'sureBn' and method 'onButterKnifeBtnClick'");
        target.sureBn = (Button)finder.castView(sureView, R.id.sureBn, "field 'sureBn'");
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onButterKnifeBtnClick(view);
            }
        });
        target.verifyCodeView = (VerifyCodeView)finder.castView((View)finder.findRequiredView(source, R.id.verify_code_view, "field 'verifyCodeView'"), R.id.verify_code_view, "field 'verifyCodeView'");
        ((View)finder.findRequiredView(source, R.id.back, "method 'onButterKnifeBtnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.onButterKnifeBtnClick(view);
            }
        });
    }

    @Override
    public void unbind(T withdrawcodeactivity)
    {
        withdrawcodeactivity.get_code_btn = null;
        withdrawcodeactivity.TopName = null;
        withdrawcodeactivity.mobiletip = null;
        withdrawcodeactivity.sureBn = null;
        // The back view is never stored in a field, so there is nothing of it to clear.
        withdrawcodeactivity.verifyCodeView = null;
    }

}
