/*
 * Base list adapter that keeps rows in mList and leaves only getView to subclasses; the count and
 * items come straight from the list, and each row's id is its position.
 */
package com.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListAdapter<T> extends BaseAdapter {
	protected List<T> mList;
	protected Context mContext;

	public AbstractListAdapter(Context context, List<T> list) {
		this.mContext = context;
		this.mList = list;
	}

	public AbstractListAdapter(Context context, T[] list) {
		this.mContext = context;
		setData(list);
	}

	public AbstractListAdapter(Context context) {
		mList = new ArrayList<T>();
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setData(List<T> mList) {
		this.mList = mList;
		this.notifyDataSetChanged();
	}

	/**
	 * Clears the current list and copies the array into it, so a list handed to the list
	 * constructor is emptied and refilled in place.
	 */
	public void setData(T[] list) {
		if (mList == null) {
			mList = new ArrayList<T>();
		}
		mList.clear();
		synchronized (list) {
			for (int i = 0; i < list.length; i++) {
				mList.add(list[i]);
			}
			notifyDataSetChanged();
		}
	
	}

}
