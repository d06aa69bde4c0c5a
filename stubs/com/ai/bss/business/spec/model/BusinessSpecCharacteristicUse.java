// Stand-in for the platform's BusinessSpecCharacteristicUse: one characteristic used by a message spec;
// its spec_id column holds the spec's id (mapped from TerminalMessageSpec).
package com.ai.bss.business.spec.model;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class BusinessSpecCharacteristicUse {
	@Id
	private Long charSpecUseId;
	private Long charSpecId;

	public Long getCharSpecId() {
		return charSpecId;
	}
}
