/*
 * Implements the spec service on top of TerminalMessageSpecRepository, building JPA Criteria
 * Specifications for the filtered lookups and handing the rest straight to derived repository
 * queries. The Specification-based methods add one equality predicate per non-empty argument and
 * AND them, so an empty argument drops its filter and all-empty input matches every row.
 * findTerminalUpEventType also attaches metadata from IAiMetaDataService, and
 * findTerminalMessageSpecParamsJsonById walks a spec's characteristic uses through
 * CharacteristicSpecService to collect codes. Save and delete require messageTopic and
 * resourceSpecId, and delete resolves the stored row through findByMessageTopicAndResoureSpecId
 * first.
 */
package com.ai.bss.terminal.message.spec.service.impl;

import com.ai.abc.exception.BaseException;
import com.ai.abc.metadata.model.AiMetaData;
import com.ai.abc.metadata.service.IAiMetaDataService;
import com.ai.bss.business.spec.model.BusinessSpecCharacteristicUse;
import com.ai.bss.business.spec.service.BusinessSpecCharacteristicUseService;
import com.ai.bss.characteristic.spec.model.CharacteristicSpec;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecService;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;
import com.ai.bss.terminal.message.constant.TerminalMessageConsts;
import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;
import com.ai.bss.terminal.message.spec.repository.TerminalMessageSpecRepository;
import com.ai.bss.terminal.message.spec.service.TerminalMessageSpecService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class TerminalMessageSpecServiceImpl implements TerminalMessageSpecService {
	@Autowired
	private TerminalMessageSpecRepository terminalMessageSpecRepository;
	@Autowired
	IAiMetaDataService iAiMetaDataService;
	
	@Autowired 
	BusinessSpecCharacteristicUseService businessSpecCharacteristicUseService;
	
	@Autowired
	CharacteristicSpecValueService characteristicSpecValueService;
	
	/**
	 * Resolves each characteristic use's charSpecId to its spec in
	 * findTerminalMessageSpecParamsJsonById.
	 */
	@Autowired
	CharacteristicSpecService characteristicSpecService;

	/**
	 * terminalMessageSpec must be non-null: the predicate reads it without a check, and runs only
	 * when findAll builds the query.
	 */
	@Override
	public List<TerminalMessageSpec> findTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec) {

		Specification<TerminalMessageSpec> specification = new Specification<TerminalMessageSpec>() {
			@Override
			public Predicate toPredicate(Root<TerminalMessageSpec> root, CriteriaQuery<?> criteriaQuery,
					CriteriaBuilder criteriaBuilder) {
				List<Predicate> list = new ArrayList<>();

				// Spring's StringUtils.isEmpty takes any Object and treats only null or "" as
				// empty, so for these Long ids it amounts to a null check.
				if (!StringUtils.isEmpty(terminalMessageSpec.getUpSpecId())) {
					list.add(criteriaBuilder.equal(root.get("upSpecId"), terminalMessageSpec.getUpSpecId()));
				}
				
				if (!StringUtils.isEmpty(terminalMessageSpec.getResourceSpecId())) {
					list.add(criteriaBuilder.equal(root.get("resourceSpecId"), terminalMessageSpec.getResourceSpecId()));
				}

				
				// criteriaBuilder.and over an empty array is always true, so with neither id set
				// every spec comes back; with upSpecId=3 and resourceSpecId=7 only rows matching
				// both are returned.
				Predicate[] p = new Predicate[list.size()];
				return criteriaBuilder.and(list.toArray(p));
			}
		};

		return terminalMessageSpecRepository.findAll(specification);
	}

	@Override
	public List<TerminalMessageSpec> findTerminalUpEventType(TerminalMessageSpec terminalMessageSpec){


				Specification<TerminalMessageSpec> specification = new Specification<TerminalMessageSpec>() {
					@Override
					public Predicate toPredicate(Root<TerminalMessageSpec> root, CriteriaQuery<?> criteriaQuery,
							CriteriaBuilder criteriaBuilder) {
						List<Predicate> list = new ArrayList<>();
						// A null filter object is allowed here, leaving only the spec-code
						// predicate below.
						if(terminalMessageSpec!=null){
						if (!StringUtils.isEmpty(terminalMessageSpec.getSpecId())) {
							list.add(criteriaBuilder.equal(root.get("specId"), terminalMessageSpec.getSpecId()));
						}
						
						if (!StringUtils.isEmpty(terminalMessageSpec.getMessageTopic())) {
							list.add(criteriaBuilder.equal(root.get("messageTopic"), terminalMessageSpec.getMessageTopic()));
						}
						
						if (!StringUtils.isEmpty(terminalMessageSpec.getMessageCode())) {
							list.add(criteriaBuilder.equal(root.get("messageCode"), terminalMessageSpec.getMessageCode()));
						}
						}
						// Always added: MESSAGE_TYPE_UP_ALARM matches "MESSAGE_TYPE_UP%" while
						// MESSAGE_TYPE_DOWN_COMMAND does not.
						list.add(criteriaBuilder.like(root.get("specCode"), TerminalMessageConsts.SPEC_CODE_MESSAGETYPE_UP+"%"));


						Predicate[] p = new Predicate[list.size()];
						return criteriaBuilder.and(list.toArray(p));
					}
				};

				List<TerminalMessageSpec> list=terminalMessageSpecRepository.findAll(specification);
		// The whole loop sits in one try, so the first metadata lookup that throws stops
		// enrichment: specs before it keep their AiMetaData and the rest are returned without it.
		try {
			for (TerminalMessageSpec eventType : list) {
				AiMetaData aiMetaData = iAiMetaDataService.findByMetaDataId(eventType.getMessageProcessMetaId());
				eventType.setAiMetaData(aiMetaData);
			}
		}catch (Exception e){
			// 元数据查询失败时忽略，返回已查到的结果
		}
		return list;

	}
	
	@Override
	public List<TerminalMessageSpec> findTerminalMessageSpecBySpecCode(String specCode) {
		// Any code given is still used as a prefix, so "MESSAGE_TYPE" would match both up and down
		// types.
		if(StringUtils.isEmpty(specCode)){
			specCode=TerminalMessageConsts.SPEC_CODE_MESSAGETYPE_UP;
		}
		return terminalMessageSpecRepository.findBySpecCodeLike(specCode+"%");
	}

	

	@Override
	public List<TerminalMessageSpec> findByResourceSpecIdAndMessageSpecType(Long resourceSpecId, String messageSpecType) {
		return terminalMessageSpecRepository.findByResourceSpecIdAndMessageSpecTypeLike(resourceSpecId,messageSpecType+"%");
	}

	@Override
	public List<TerminalMessageSpec> findBaseMessageSpecByMessageSpecType(String messageSpecType) {
		return terminalMessageSpecRepository.findByMessageSpecTypeAndResourceSpecIdIsNull(messageSpecType);
	}

	/**
	 * No check for an existing spec with the same topic and resourceSpecId is made before saving.
	 */
	@Override
	public TerminalMessageSpec saveTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec) {
		// Rejects a save whose messageTopic is null or "" or whose resourceSpecId is null.
		if(terminalMessageSpec.getMessageTopic()==null||"".equals(terminalMessageSpec.getMessageTopic())||terminalMessageSpec.getResourceSpecId()==null||"".equals(terminalMessageSpec.getResourceSpecId())){
			throw new BaseException("参数不能为空");
		}
		return terminalMessageSpecRepository.save(terminalMessageSpec);
	}

	@Override
	public void deleteTerminalMessageSpec(TerminalMessageSpec terminalMessageSpec) {
		if(terminalMessageSpec.getMessageTopic()==null||"".equals(terminalMessageSpec.getMessageTopic())||terminalMessageSpec.getResourceSpecId()==null||"".equals(terminalMessageSpec.getResourceSpecId())){
			throw new BaseException("参数不能为空");
		}
		// The row is found by topic and resourceSpecId, so the caller's specId and other fields
		// are ignored, and the stored entity rather than the request object is what gets deleted.
		TerminalMessageSpec storedTerminalMessageSpec = findByMessageTopicAndResoureSpecId(
				terminalMessageSpec.getMessageTopic(), terminalMessageSpec.getResourceSpecId());
		// A missing row raises BaseException instead of a silent no-op.
		if(storedTerminalMessageSpec == null)
			throw new BaseException("该产品不存在此topic");
		terminalMessageSpecRepository.delete(storedTerminalMessageSpec);
		
	}

	@Override
	public TerminalMessageSpec findTerminalMessageSpecById(Long specId) {
		return terminalMessageSpecRepository.findTerminalMessageSpecBySpecId(specId);
	}

	@Override
	public TerminalMessageSpec findTerminalMessageSpecOrMessageTopic(Long specId, String messageTopic) {
		return terminalMessageSpecRepository.findBySpecIdOrMessageTopic(specId, messageTopic);
	}

	@Override
	public TerminalMessageSpec findByMessageTopic(String messageTopic) {
		return terminalMessageSpecRepository.findByMessageTopic(messageTopic);
	}

	@Override
	public TerminalMessageSpec findByMessageTopicAndResoureSpecId(String messageTopic, Long resourceSpecId) {

				Specification<TerminalMessageSpec> specification = new Specification<TerminalMessageSpec>() {
					@Override
					public Predicate toPredicate(Root<TerminalMessageSpec> root, CriteriaQuery<?> criteriaQuery,
							CriteriaBuilder criteriaBuilder) {
						List<Predicate> list = new ArrayList<>();

						if (!StringUtils.isEmpty(messageTopic)) {
							list.add(criteriaBuilder.equal(root.get("messageTopic"), messageTopic));
						}
						if (!StringUtils.isEmpty(resourceSpecId)) {
							list.add(criteriaBuilder.equal(root.get("resourceSpecId"), resourceSpecId));
						}

						Predicate[] p = new Predicate[list.size()];
						return criteriaBuilder.and(list.toArray(p));
					}
				};
		// findOne returns a single spec or null; with an empty topic and null resourceSpecId no
		// predicate is added at all.
		return terminalMessageSpecRepository.findOne(specification);
	}

	@Override
	public TerminalMessageSpec findByMessageTopicAndResourceSpecIdAndSpecIdNot(String messageTopic, Long resourceSpecId,
			Long specId) {
		return terminalMessageSpecRepository.findByMessageTopicAndResourceSpecIdAndSpecIdNot(messageTopic,resourceSpecId,specId);
	}

	@Override
	public TerminalMessageSpec findByMessageCodeAndResourceSpecIdAndSpecIdNot(String messageCode, Long resourceSpecId,
			Long specId) {
	
		return terminalMessageSpecRepository.findByMessageCodeAndResourceSpecIdAndSpecIdNot(messageCode,resourceSpecId,specId);
	}
	@Override
	public List<TerminalMessageSpec> findByMessageTopicOrResoureSpecId(String messageTopic, Long resourceSpecId) {
	
				Specification<TerminalMessageSpec> specification = new Specification<TerminalMessageSpec>() {
					@Override
					public Predicate toPredicate(Root<TerminalMessageSpec> root, CriteriaQuery<?> criteriaQuery,
							CriteriaBuilder criteriaBuilder) {
						List<Predicate> list = new ArrayList<>();

						if (!StringUtils.isEmpty(messageTopic)) {
							list.add(criteriaBuilder.equal(root.get("messageTopic"), messageTopic));
						}
						if (!StringUtils.isEmpty(resourceSpecId)) {
							list.add(criteriaBuilder.equal(root.get("resourceSpecId"), resourceSpecId));
						}

						Predicate[] p = new Predicate[list.size()];
						return criteriaBuilder.and(list.toArray(p));
					}
				};
		// Uses the same predicates as findByMessageTopicAndResoureSpecId; only the result shape
		// differs, with findAll returning every match.
		return terminalMessageSpecRepository.findAll(specification);
	}

	@Override
	public TerminalMessageSpec findBySpecIdAndResourceSpecId(Long specId, Long resourceSpecId) {
		return terminalMessageSpecRepository.findBySpecIdAndResourceSpecId(specId, resourceSpecId);
	}

	@Override
	public void deleteBySpecId(Long specId) {
		terminalMessageSpecRepository.delete(specId);
		
	}

	@Override
	public TerminalMessageSpec findByMessageCodeAndResourceSpecId(String messageCode, Long resourceSpecId) {
		return terminalMessageSpecRepository.findByMessageCodeAndResourceSpecId(messageCode,resourceSpecId);
	}

	@Override
	public TerminalMessageSpec findBySpecId(Long specId) {
		// A null specId returns null without touching the repository.
		if(StringUtils.isEmpty(specId)){
			return null;
		}
		return terminalMessageSpecRepository.findTerminalMessageSpecBySpecId(specId);
	}

	@Override
	public Map findTerminalMessageSpecParamsJsonById(TerminalMessageSpec terminalMessageSpec) {
		// Null here means no usable input, distinct from an empty map for a spec with no
		// characteristic uses.
		if(terminalMessageSpec == null || terminalMessageSpec.getSpecId() == null)
			return null;
		

		try {
		//1.查询出该业务的参数spec
		terminalMessageSpec = findBySpecId(terminalMessageSpec.getSpecId());
		List<BusinessSpecCharacteristicUse> businessSpecCharacteristicUses = terminalMessageSpec.getBusinessSpecCharacteristicUses();
		Map tempMap=new HashMap();
		//2.收集各参数的特征编码
		if(businessSpecCharacteristicUses!=null){
		for (BusinessSpecCharacteristicUse businessSpecCharacteristicUse : businessSpecCharacteristicUses) {
		     CharacteristicSpec characteristicSpec=characteristicSpecService.acquireCharacteristicSpec(businessSpecCharacteristicUse.getCharSpecId());
		     // The first use whose charSpecId resolves to no spec ends the loop with the codes
		     // gathered so far, e.g. uses A, B, C with B unresolved give a map holding only A's
		     // code.
		     if(characteristicSpec==null)
		    	 return tempMap;
		     String code=characteristicSpec.getCharSpecCode();
		     // Values are empty strings, and duplicate codes collapse into one key.
		     tempMap.put(code, "");
		}
			return tempMap;
		}else
		return tempMap;
		
		} catch (Exception e) {
			// Any exception, whether from the spec lookup or a characteristic fetch, yields null
			// rather than a partial map.
			return null;
		}
		
	}


}
