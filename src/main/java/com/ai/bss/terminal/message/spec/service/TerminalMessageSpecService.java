/*
 * Contract for reading, saving and deleting terminal message specs, called by the controller and
 * implemented by TerminalMessageSpecServiceImpl.
 */
package com.ai.bss.terminal.message.spec.service;

import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public interface TerminalMessageSpecService {


	List<TerminalMessageSpec> findTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec);


	/**
	 * Filters by specId, messageTopic and messageCode when set, always limited to up-link spec
	 * codes; accepts null.
	 */
	List<TerminalMessageSpec> findTerminalUpEventType(TerminalMessageSpec terminalMessageSpec);


	/**
	 * A null or empty specCode falls back to MESSAGE_TYPE_UP in the implementation, and any code
	 * is matched as a prefix.
	 */
	List<TerminalMessageSpec> findTerminalMessageSpecBySpecCode(String specCode);


	/**
	 * messageSpecType is matched as a prefix (a % is appended); resourceSpecId must match exactly.
	 */
	List<TerminalMessageSpec> findByResourceSpecIdAndMessageSpecType(Long resourceSpecId, String messageSpecType);


	/**
	 * Returns only specs whose resourceSpecId is null.
	 */
	List<TerminalMessageSpec> findBaseMessageSpecByMessageSpecType(String messageSpecType);

	TerminalMessageSpec findTerminalMessageSpecById(Long specId);
	TerminalMessageSpec findTerminalMessageSpecOrMessageTopic(Long specId, String messageTopic);
	TerminalMessageSpec findByMessageTopic(String messageTopic);
	TerminalMessageSpec findByMessageTopicAndResoureSpecId(String messageTopic, Long resourceSpecId);

	/**
	 * The SpecIdNot lookups skip the row with the given specId, finding another spec that shares
	 * the topic or code and resourceSpecId.
	 */
	TerminalMessageSpec findByMessageTopicAndResourceSpecIdAndSpecIdNot(String messageTopic, Long resourceSpecId,Long specId);
	TerminalMessageSpec saveTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec);


	void deleteTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec);


	List<TerminalMessageSpec> findByMessageTopicOrResoureSpecId(String messageTopic, Long resourceSpecId);

	TerminalMessageSpec findBySpecIdAndResourceSpecId(Long specId,Long resourceSpecId);


	void deleteBySpecId(Long specId);


	TerminalMessageSpec findByMessageCodeAndResourceSpecId(String messageCode, Long resourceSpecId);

	TerminalMessageSpec findByMessageCodeAndResourceSpecIdAndSpecIdNot(String messageCode, Long resourceSpecId,Long specId);

	TerminalMessageSpec findBySpecId(Long messageSpecId);

	Map findTerminalMessageSpecParamsJsonById(TerminalMessageSpec terminalMessageSpec);

}
