/*
 * Maps one terminal message spec row through JPA. It holds scalar columns under a generated id, an
 * eagerly loaded read-only list of characteristic uses joined on their spec_id column, and a
 * transient metadata object. Loading a spec also loads its characteristic uses. The metadata stays
 * null until a caller sets it. Saving writes only the scalar columns.
 */
package com.ai.bss.terminal.message.spec.model;

import com.ai.abc.metadata.model.AiMetaData;
import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;

import java.util.List;

import javax.persistence.ConstraintMode;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Transient;

// 终端消息规格：某类终端（资源规格）收发的消息主题与编码
@Entity
public class TerminalMessageSpec {
	/**
	 * The id is null until the entity is persisted, when JPA assigns it under the default AUTO
	 * strategy.
	 */
	@Id
	@GeneratedValue
	private Long specId;
	private Long upSpecId;
	private Long resourceSpecId;
	private String specCode;
	private String messageTopic;
	private String messageCode;
	private String messageSpecType;
	/**
	 * Stored as a plain number that JPA never resolves, so loading a spec leaves aiMetaData unset.
	 */
	private Long messageProcessMetaId;

	// 上行处理元数据，查询时填入，不入库
	@Transient
	private AiMetaData aiMetaData;

	// 消息参数所用的特征，由业务规格模块维护，此处只读
	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumn(name = "spec_id", insertable = false, updatable = false, foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
	private List<BusinessSpecCharacteristicUse> businessSpecCharacteristicUses;

	public Long getSpecId() {
		return specId;
	}

	public void setSpecId(Long specId) {
		this.specId = specId;
	}

	public Long getUpSpecId() {
		return upSpecId;
	}

	public void setUpSpecId(Long upSpecId) {
		this.upSpecId = upSpecId;
	}

	public Long getResourceSpecId() {
		return resourceSpecId;
	}

	public void setResourceSpecId(Long resourceSpecId) {
		this.resourceSpecId = resourceSpecId;
	}

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	public String getMessageTopic() {
		return messageTopic;
	}

	public void setMessageTopic(String messageTopic) {
		this.messageTopic = messageTopic;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}

	public String getMessageSpecType() {
		return messageSpecType;
	}

	public void setMessageSpecType(String messageSpecType) {
		this.messageSpecType = messageSpecType;
	}

	public Long getMessageProcessMetaId() {
		return messageProcessMetaId;
	}

	public void setMessageProcessMetaId(Long messageProcessMetaId) {
		this.messageProcessMetaId = messageProcessMetaId;
	}

	public AiMetaData getAiMetaData() {
		return aiMetaData;
	}

	/**
	 * Changes only the in-memory object, since the field is transient and is not kept across a
	 * save and reload.
	 */
	public void setAiMetaData(AiMetaData aiMetaData) {
		this.aiMetaData = aiMetaData;
	}

	public List<BusinessSpecCharacteristicUse> getBusinessSpecCharacteristicUses() {
		return businessSpecCharacteristicUses;
	}

	/**
	 * Replacing the list leaves the database unchanged, because the join column is neither
	 * inserted nor updated and no cascade is set.
	 */
	public void setBusinessSpecCharacteristicUses(List<BusinessSpecCharacteristicUse> businessSpecCharacteristicUses) {
		this.businessSpecCharacteristicUses = businessSpecCharacteristicUses;
	}
}
