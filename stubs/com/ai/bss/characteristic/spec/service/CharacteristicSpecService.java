// Stand-in for the platform's CharacteristicSpecService: reads CharacteristicSpec from its table in this
// program's database, null for an id it does not hold.
package com.ai.bss.characteristic.spec.service;

import com.ai.bss.characteristic.spec.model.CharacteristicSpec;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;

@Service
public class CharacteristicSpecService {
	@PersistenceContext
	private EntityManager entityManager;

	public CharacteristicSpec acquireCharacteristicSpec(Long charSpecId) {
		return entityManager.find(CharacteristicSpec.class, charSpecId);
	}
}
