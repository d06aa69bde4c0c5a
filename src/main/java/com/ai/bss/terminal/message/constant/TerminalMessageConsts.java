/*
 * String codes for message spec types and for the topic keys terminals publish on or are sent as
 * commands, held as public static final fields for use in queries; the class has no state and no
 * methods.
 */
package com.ai.bss.terminal.message.constant;

/**
 * The spec codes nest as prefixes: SPEC_CODE_MESSAGETYPE_UP ("MESSAGE_TYPE_UP") begins each of the
 * four MESSAGETYPE_UP_* codes, so a LIKE "MESSAGE_TYPE_UP%" match selects all of them but not
 * MESSAGETYPE_DOWN_COMMAND.
 */
public class TerminalMessageConsts {
	 // 消息类型识别码
    public static final String SPEC_CODE_MESSAGETYPE ="MESSAGE_TYPE";
    // 上行消息类型识别码
    public static final String SPEC_CODE_MESSAGETYPE_UP ="MESSAGE_TYPE_UP";
    // 下行消息类型识别码
    public static final String SPEC_CODE_MESSAGETYPE_DOWN ="MESSAGE_TYPE_DOWN";
	/** 以下为消息分类识别码，对应基础信息表的规格编码 (消息类型) **/
    // 信息上报
    public static final String MESSAGETYPE_UP_INFO ="MESSAGE_TYPE_UP_INFO";
    // 告警上报
    public static final String MESSAGETYPE_UP_ALARM ="MESSAGE_TYPE_UP_ALARM";
    // 故障上报
    public static final String MESSAGETYPE_UP_FAULT ="MESSAGE_TYPE_UP_FAULT";
    // 状态上报
    public static final String MESSAGETYPE_UP_STATUS ="MESSAGE_TYPE_UP_STATUS";
    // 命令下行
    public static final String MESSAGETYPE_DOWN_COMMAND ="MESSAGE_TYPE_DOWN_COMMAND";

	
	//默认订阅主题
    public static final String TOPIC_UPLOAD_INFO ="uploadInfo";
    public static final String TOPIC_UPLOAD_ALARM ="uploadAlarm";
    public static final String TOPIC_UPLOAD_FAULT ="uploadFault";
    /**
     * Topic keys that have a _DISPLAY twin pair the key with a Chinese text label kept next to it.
     */
    public static final String TOPIC_UPLOAD_COMMAND_STATUS_RETURN ="CommandStatusReturn";
    public static final String TOPIC_UPLOAD_COMMAND_STATUS_RETURN_DISPLAY ="指令回传";
    public static final String TOPIC_UPLOAD_ONLINE ="uploadOnline";
    public static final String TOPIC_UPLOAD_ONLINE_DISPLAY ="在线";
    public static final String TOPIC_UPLOAD_OFFLINE ="uploadOffline";
    public static final String TOPIC_UPLOAD_OFFLINE_DISPLAY ="离线";

	//下发主题集合
    public static final String TOPIC_DOWN_COMMAND ="downComand";
    /**
     * Down-link command keys follow the same pattern, each followed by its _DISPLAY label.
     */
    public static final String TOPIC_DOWN_COMMAND_ON ="powerOn";
    public static final String TOPIC_DOWN_COMMAND_ON_DISPLAY ="开机";
    public static final String TOPIC_DOWN_COMMAND_OFF ="powerOff";
    public static final String TOPIC_DOWN_COMMAND_OFF_DISPLAY ="关机";
    public static final String TOPIC_DOWN_COMMAND_RESTART ="restart";
    public static final String TOPIC_DOWN_COMMAND_RESTART_DISPLAY ="重启";

   
}
