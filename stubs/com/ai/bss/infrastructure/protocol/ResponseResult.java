// Stand-in for the platform's ResponseResult: the reply of every handler, a success flag and its data.
package com.ai.bss.infrastructure.protocol;

public class ResponseResult {
	private final boolean success;
	private final Object data;

	private ResponseResult(boolean success, Object data) {
		this.success = success;
		this.data = data;
	}

	public static ResponseResult sucess() {
		return sucess(null);
	}

	public static ResponseResult sucess(Object data) {
		return new ResponseResult(true, data);
	}

	public boolean isSuccess() {
		return success;
	}

	public Object getData() {
		return data;
	}
}
