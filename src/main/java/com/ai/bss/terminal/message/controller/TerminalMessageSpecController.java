/*
 * Exposes terminal message specs through POST endpoints under /dmp/terminalMessageSpec; each
 * handler unpacks the JSON body, delegates to TerminalMessageSpecService and wraps the result in
 * ResponseResult.sucess. The controller holds no state beyond the injected service, so filtering,
 * validation and not-found checks all happen in the service, and a BaseException it throws passes
 * out of these handlers unchanged.
 */
package com.ai.bss.terminal.message.controller;

import com.ai.bss.infrastructure.protocol.ResponseResult;
import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;
import com.ai.bss.terminal.message.spec.service.TerminalMessageSpecService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/dmp/terminalMessageSpec")
public class TerminalMessageSpecController {
	@Autowired
	TerminalMessageSpecService terminalMessageSpecService;

	// 按 upSpecId 与 resourceSpecId 查询终端消息规格
	@ResponseBody
	@RequestMapping(value = "/findTerminalMessageSpec", method = RequestMethod.POST)
	public ResponseResult findTerminalMessageSpec(@RequestBody TerminalMessageSpec terminalMessageSpec) {
		// Only upSpecId and resourceSpecId filter; a body with neither set returns every spec.
		return ResponseResult.sucess(terminalMessageSpecService.findTerminalMessageSpec(terminalMessageSpec));
	}

	// 获取上行消息类型（规格编码以 MESSAGE_TYPE_UP 开头）
	@ResponseBody
	@RequestMapping(value = "/findTerminalMessageSpecType", method = RequestMethod.POST)
	public ResponseResult findTerminalMessageSpecType() {
		// Passing null makes the service fall back to the MESSAGE_TYPE_UP prefix, so this endpoint
		// takes no body and always returns the up-link types.
		return ResponseResult.sucess(terminalMessageSpecService.findTerminalMessageSpecBySpecCode(null));
	}

	// 根据specId获取消息规格的参数特征编码
	@ResponseBody
	@RequestMapping(value = "/findTerminalMessageSpecParamsJsonById", method = RequestMethod.POST)
	public ResponseResult findTerminalMessageSpecParamsJsonById(
			@RequestBody TerminalMessageSpec terminalMessageSpec) {
		// The service returns null when specId is absent or the lookup fails, so the payload can
		// be null; otherwise it is a map of characteristic codes to empty strings.
		return ResponseResult
				.sucess(terminalMessageSpecService.findTerminalMessageSpecParamsJsonById(terminalMessageSpec));
	}

	
	// 通过upSpecId与resoureSpecId 查找该当前资源类型的上行处理事件
	@ResponseBody
	@RequestMapping(value = "/findTerminalMessageEventType", method = RequestMethod.POST)
	public ResponseResult findTerminalMessageEventType(@RequestBody TerminalMessageSpec terminalMessageSpec) {
		// Same service call as findTerminalMessageSpec, so both endpoints give identical results
		// for the same body.
		return ResponseResult.sucess(terminalMessageSpecService.findTerminalMessageSpec(terminalMessageSpec));
	}

	// 查询上行事件类型，可按 specId、topic、messageCode 过滤
		@ResponseBody
		@RequestMapping(value = "/findTerminalUpEventType", method = RequestMethod.POST)
		public ResponseResult findTerminalUpEventType(@RequestBody(required=false) TerminalMessageSpec terminalMessageSpec) {
			// A missing body reaches the service as null, which then applies only its up-link
			// spec-code filter and attaches AiMetaData to each result.
			return ResponseResult.sucess(terminalMessageSpecService.findTerminalUpEventType(terminalMessageSpec));
		}
		
	// 根据topic 与resoureSpecId 查询是否存在该对数据
	@ResponseBody
	@RequestMapping(value = "/findByMessageTopicAndResoureSpecId", method = RequestMethod.POST)
	public ResponseResult findByMessageTopicAndResoureSpecId(@RequestBody(required=false) TerminalMessageSpec terminalMessageSpec) {
		// The body is optional; without one neither topic nor resourceSpecId filters.
		if (terminalMessageSpec == null)
			terminalMessageSpec = new TerminalMessageSpec();
		// Returns a single spec or null rather than a list.
		return ResponseResult
				.sucess(terminalMessageSpecService.findByMessageTopicAndResoureSpecId(terminalMessageSpec.getMessageTopic(), terminalMessageSpec.getResourceSpecId()));
	}
	
	// 根据topic 和 resoureSpecId 查询集合
	@ResponseBody
	@RequestMapping(value = "/findByMessageTopicOrResoureSpecId", method = RequestMethod.POST)
	public ResponseResult findByMessageTopicOrResoureSpecId(@RequestBody(required=false) TerminalMessageSpec terminalMessageSpec) {
		// Despite the name, the service ANDs topic and resourceSpecId; if both are empty, or there
		// is no body, every spec is returned.
		if (terminalMessageSpec == null)
			terminalMessageSpec = new TerminalMessageSpec();
		return ResponseResult
				.sucess(terminalMessageSpecService.findByMessageTopicOrResoureSpecId(terminalMessageSpec.getMessageTopic(), terminalMessageSpec.getResourceSpecId()));
	}

	// 保存终端消息规格
	@ResponseBody
	@RequestMapping(value = "/saveTerminalMessageSpec", method = RequestMethod.POST)
	public ResponseResult saveTerminalMessageSpec(@RequestBody TerminalMessageSpec terminalMessageSpec) {
		// The service throws BaseException when messageTopic or resourceSpecId is missing, so
		// success is only reached after a save; the saved entity it returns is not passed back to
		// the client.
		terminalMessageSpecService.saveTerminalMessageSpec(terminalMessageSpec);
		return ResponseResult.sucess();

	}

	// 删除终端消息规格
	@ResponseBody
	@RequestMapping(value = "/deleteTerminalMessageSpec", method = RequestMethod.POST)
	public ResponseResult deleteTerminalMessageSpec(@RequestBody TerminalMessageSpec terminalMessageSpec) {
		// The service deletes the stored row matched by messageTopic and resourceSpecId, not by
		// any specId in the body, and throws if either field is empty or no row matches.
		terminalMessageSpecService.deleteTerminalMessageSpec(terminalMessageSpec);
		return ResponseResult.sucess();
	}

}
