// Stand-in for the platform's AiMetaData: the process metadata that a message spec's messageProcessMetaId names.
package com.ai.abc.metadata.model;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class AiMetaData {
	@Id
	private Long metaDataId;

	public Long getMetaDataId() {
		return metaDataId;
	}
}
