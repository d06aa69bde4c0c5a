// Stand-in for the platform's metadata service: reads AiMetaData from its table in this program's database.
package com.ai.abc.metadata.service;

import com.ai.abc.metadata.model.AiMetaData;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.stereotype.Service;

@Service
public class AiMetaDataServiceImpl implements IAiMetaDataService {
	@PersistenceContext
	private EntityManager entityManager;

	@Override
	public AiMetaData findByMetaDataId(Long metaDataId) {
		return entityManager.find(AiMetaData.class, metaDataId);
	}
}
