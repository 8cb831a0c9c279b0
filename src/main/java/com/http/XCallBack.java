package com.http;

/**
 * HttpUtils may call onResponse with null after a non-zero err, and onFail with a null message.
 */
public interface XCallBack {
	/**
	 * 显示正常结果
	 * @param result
	 */
	public void onResponse(String result);
	
	/**
	 * 显示错误信息
	 * @param failedInfo
	 */
	public void onFail(String failedInfo);
}
