// Stand-in for the platform's CharacteristicSpec: a characteristic and its code.
package com.ai.bss.characteristic.spec.model;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CharacteristicSpec {
	@Id
	private Long charSpecId;
	private String charSpecCode;

	public String getCharSpecCode() {
		return charSpecCode;
	}
}
