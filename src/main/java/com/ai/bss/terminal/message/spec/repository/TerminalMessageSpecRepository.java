/*
 * Spring Data derives each query from its method name, alongside the inherited CRUD and
 * Specification queries. List methods return an empty list when nothing matches. Single-result
 * methods return null when nothing matches and throw when more than one row matches.
 */
package com.ai.bss.terminal.message.spec.repository;

import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface TerminalMessageSpecRepository
		extends JpaRepository<TerminalMessageSpec, Long>, JpaSpecificationExecutor<TerminalMessageSpec> {

	/**
	 * Like passes the argument through unchanged, so callers must add the % or _ wildcards
	 * themselves; without them it is an exact match.
	 */
	List<TerminalMessageSpec> findBySpecCodeLike(String specCode);

	List<TerminalMessageSpec> findByResourceSpecIdAndMessageSpecTypeLike(Long resourceSpecId, String messageSpecType);

	List<TerminalMessageSpec> findByMessageSpecTypeAndResourceSpecIdIsNull(String messageSpecType);

	TerminalMessageSpec findTerminalMessageSpecBySpecId(Long specId);

	TerminalMessageSpec findBySpecIdOrMessageTopic(Long specId, String messageTopic);

	TerminalMessageSpec findByMessageTopic(String messageTopic);

	TerminalMessageSpec findByMessageTopicAndResourceSpecIdAndSpecIdNot(String messageTopic, Long resourceSpecId, Long specId);

	TerminalMessageSpec findByMessageCodeAndResourceSpecIdAndSpecIdNot(String messageCode, Long resourceSpecId, Long specId);

	TerminalMessageSpec findBySpecIdAndResourceSpecId(Long specId, Long resourceSpecId);

	TerminalMessageSpec findByMessageCodeAndResourceSpecId(String messageCode, Long resourceSpecId);
}
