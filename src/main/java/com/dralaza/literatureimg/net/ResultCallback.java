/*
 * Defines the callback and the event type used by the network code. State 1 means success with the
 * body as the message, -1 means failure with an error text, and 0 marks the start of a request.
 */
package com.dralaza.literatureimg.net;

/**
 * 结果回调
 */
public interface ResultCallback {

	/** 接口调用结果返回*/
	void onResult(ResultEvent event);

	/**返回结果*/
    static final class ResultEvent {
		private int state;
	    private String message;

	    public ResultEvent() {

	    }

	    /** 状态为0的事件 */
	    public ResultEvent(byte flag) {
	        // The flag is not stored; this gives the same state-0 event as the constructor with no
	        // arguments.
	        this.state = 0;
	    }

	    public ResultEvent(int state, String msg) {
	        this.state = state;
	        this.message = msg;
	    }

	    public final int getState() {
	        return state;
	    }

	    public final String getMessage() {
	        return message;
	    }

		@Override
		public final String toString() {
			return "WebserviceEvent [state=" + state + ", msg=" + message + "]";
		}
	}
}
