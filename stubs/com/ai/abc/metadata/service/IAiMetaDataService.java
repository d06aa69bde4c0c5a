// Stand-in for the platform's metadata service interface.
package com.ai.abc.metadata.service;

import com.ai.abc.metadata.model.AiMetaData;

public interface IAiMetaDataService {
	AiMetaData findByMetaDataId(Long metaDataId);
}
