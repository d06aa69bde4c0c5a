package com.ai.bss.terminal.message;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ai.bss.terminal.message.spec.model.TerminalMessageSpec;
import com.ai.bss.terminal.message.spec.repository.TerminalMessageSpecRepository;
import com.ai.bss.terminal.message.spec.service.TerminalMessageSpecService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.web.util.NestedServletException;

@RunWith(SpringRunner.class)
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:terminalmessage")
@AutoConfigureMockMvc
public class TerminalMessageSpecTest {
	@Autowired
	MockMvc mockMvc;
	@Autowired
	TerminalMessageSpecService service;
	@Autowired
	TerminalMessageSpecRepository repository;
	@Autowired
	JdbcTemplate jdbc;

	Long info, alarm, down, base;

	@Before
	public void setUp() {
		// Generated ids keep rising across tests, so tests use the ids that spec returns and never
		// literal ids.
		for (String table : new String[] { "business_spec_characteristic_use", "characteristic_spec", "ai_meta_data",
				"terminal_message_spec" })
			jdbc.update("delete from " + table);
		// Resource spec 11 has info, alarm and down. base has no resource spec and no upSpecId, so
		// it is the only base spec.
		info = spec(1L, 11L, "MESSAGE_TYPE_UP_INFO", "uploadInfo", "I1", "MESSAGE_TYPE_UP", 5L);
		alarm = spec(1L, 11L, "MESSAGE_TYPE_UP_ALARM", "uploadAlarm", "A1", "MESSAGE_TYPE_UP", null);
		down = spec(2L, 11L, "MESSAGE_TYPE_DOWN_COMMAND", "powerOn", "D1", "MESSAGE_TYPE_DOWN", null);
		base = spec(null, null, "MESSAGE_TYPE_UP_FAULT", "uploadFault", "F1", "MESSAGE_TYPE_UP", null);
		// Id 5 matches info's messageProcessMetaId, so only info comes back with aiMetaData.
		jdbc.update("insert into ai_meta_data (meta_data_id) values (5)");
		jdbc.update("insert into characteristic_spec (char_spec_id, char_spec_code) values (101, 'temperature'), (102, 'humidity')");
		String use = "insert into business_spec_characteristic_use (char_spec_use_id, spec_id, char_spec_id) values (?, ?, ?)";
		jdbc.update(use, 1, info, 101);
		jdbc.update(use, 2, info, 102);
		jdbc.update(use, 3, alarm, 101);
		// Characteristic 999 has no row. The alarm JSON is expected to stop there, holding
		// temperature but not the humidity from use 5.
		jdbc.update(use, 4, alarm, 999);
		jdbc.update(use, 5, alarm, 102);
	}

	private Long spec(Long upSpecId, Long resourceSpecId, String specCode, String topic, String code, String type,
			Long metaId) {
		TerminalMessageSpec spec = new TerminalMessageSpec();
		spec.setUpSpecId(upSpecId);
		spec.setResourceSpecId(resourceSpecId);
		spec.setSpecCode(specCode);
		spec.setMessageTopic(topic);
		spec.setMessageCode(code);
		spec.setMessageSpecType(type);
		spec.setMessageProcessMetaId(metaId);
		return repository.save(spec).getSpecId();
	}

	private ResultActions call(String path, String json) throws Exception {
		// Single quotes become double quotes so the JSON can be written inline. Every call also
		// asserts success.
		return mockMvc.perform(post("/dmp/terminalMessageSpec/" + path).contentType(MediaType.APPLICATION_JSON)
				.content(json.replace('\'', '"'))).andExpect(jsonPath("$.success").value(true));
	}

	/**
	 * MockMvc wraps the handler's exception in NestedServletException, so the cause's message is
	 * the one compared. fail() throws an AssertionError, which is not caught here.
	 */
	private void assertRefused(String path, String json, String message) throws Exception {
		try {
			call(path, json);
			fail();
		} catch (NestedServletException e) {
			assertEquals(message, e.getCause().getMessage());
		}
	}

	@Test
	public void saveThenFindKeepsUses() throws Exception {
		// Without a specId this inserts a new spec. Resource spec 20 keeps it apart from the setUp
		// rows.
		call("saveTerminalMessageSpec", "{'messageTopic':'uploadAlarm','resourceSpecId':20,'specCode':'MESSAGE_TYPE_UP_ALARM'}");
		call("findTerminalMessageSpec", "{'resourceSpecId':20}").andExpect(jsonPath("$.data[0].messageTopic").value("uploadAlarm"))
				.andExpect(jsonPath("$.data[0].specId").isNumber());
		call("saveTerminalMessageSpec", "{'specId':" + info + ",'messageTopic':'uploadInfo','resourceSpecId':11}");
		// Updating info through the handler must keep both of its uses, 101 and 102.
		assertEquals(2, service.findBySpecId(info).getBusinessSpecCharacteristicUses().size());
	}

	@Test
	public void deleteByTopicAndResourceSpec() throws Exception {
		call("deleteTerminalMessageSpec", "{'messageTopic':'uploadAlarm','resourceSpecId':11}");
		assertNull(repository.findOne(alarm));
	}

	@Test
	public void saveAndDeleteRefuseMissingOrUnknown() throws Exception {
		assertRefused("saveTerminalMessageSpec", "{'messageTopic':'','resourceSpecId':11}", "参数不能为空");
		assertRefused("saveTerminalMessageSpec", "{'messageTopic':'uploadInfo'}", "参数不能为空");
		assertRefused("deleteTerminalMessageSpec", "{'resourceSpecId':11}", "参数不能为空");
		assertRefused("deleteTerminalMessageSpec", "{'messageTopic':'uploadFault','resourceSpecId':11}", "该产品不存在此topic");
	}

	@Test
	public void findByUpSpecAndResourceSpecDropsEmptyFields() throws Exception {
		call("findTerminalMessageSpec", "{'upSpecId':1,'resourceSpecId':11}")
				.andExpect(jsonPath("$.data[*].messageCode", containsInAnyOrder("I1", "A1")));
		// An empty body applies no filter and returns all four specs.
		call("findTerminalMessageSpec", "{}").andExpect(jsonPath("$.data.length()").value(4));
	}

	@Test
	public void findEventTypeOfResourceSpec() throws Exception {
		call("findTerminalMessageEventType", "{'upSpecId':2,'resourceSpecId':11}")
				.andExpect(jsonPath("$.data[*].messageCode", contains("D1")));
	}

	@Test
	public void upMessageTypesMatchByPrefix() throws Exception {
		// Only codes starting with MESSAGE_TYPE_UP match, so down is left out.
		call("findTerminalMessageSpecType", "").andExpect(jsonPath("$.data[*].specCode",
				containsInAnyOrder("MESSAGE_TYPE_UP_INFO", "MESSAGE_TYPE_UP_ALARM", "MESSAGE_TYPE_UP_FAULT")));
	}

	@Test
	public void upEventTypeByTopicWithMetadata() throws Exception {
		call("findTerminalUpEventType", "{'messageTopic':'uploadInfo'}")
				.andExpect(jsonPath("$.data[*].specId", contains(info.intValue())))
				.andExpect(jsonPath("$.data[0].aiMetaData.metaDataId").value(5));
		// D1 is a down message, so no up event type is found for it.
		call("findTerminalUpEventType", "{'messageCode':'D1'}").andExpect(jsonPath("$.data.length()").value(0));
	}

	@Test
	public void paramsJsonStopsAtUnknownCharacteristic() throws Exception {
		call("findTerminalMessageSpecParamsJsonById", "{'specId':" + info + "}")
				.andExpect(jsonPath("$.data.temperature").value("")).andExpect(jsonPath("$.data.humidity").value(""));
		call("findTerminalMessageSpecParamsJsonById", "{'specId':" + alarm + "}")
				.andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data.temperature").value(""));
		// Without a specId the data is absent rather than an empty object.
		call("findTerminalMessageSpecParamsJsonById", "{}").andExpect(jsonPath("$.data").doesNotExist());
	}

	@Test
	public void findOneByTopicAndResourceSpec() throws Exception {
		call("findByMessageTopicAndResoureSpecId", "{'messageTopic':'uploadAlarm','resourceSpecId':11}")
				.andExpect(jsonPath("$.data.specId").value(alarm.intValue()));
		repository.deleteAll();
		// This posts with no body at all, unlike call, which always sends JSON.
		mockMvc.perform(post("/dmp/terminalMessageSpec/findByMessageTopicAndResoureSpecId"))
				.andExpect(jsonPath("$.success").value(true)).andExpect(jsonPath("$.data").doesNotExist());
	}

	@Test
	public void findAllByTopicOrResourceSpec() throws Exception {
		// Resource spec 11 holds three specs, and no body returns all four.
		call("findByMessageTopicOrResoureSpecId", "{'resourceSpecId':11}").andExpect(jsonPath("$.data.length()").value(3));
		mockMvc.perform(post("/dmp/terminalMessageSpec/findByMessageTopicOrResoureSpecId"))
				.andExpect(jsonPath("$.data.length()").value(4));
	}

	@Test
	public void serviceLookupsOfOneSpec() {
		assertEquals(info, service.findTerminalMessageSpecById(info).getSpecId());
		assertNull(service.findBySpecId(null));
		assertEquals(info, service.findBySpecIdAndResourceSpecId(info, 11L).getSpecId());
		// A null specId still finds down through its topic.
		assertEquals(down, service.findTerminalMessageSpecOrMessageTopic(null, "powerOn").getSpecId());
		assertEquals(base, service.findByMessageTopic("uploadFault").getSpecId());
	}

	@Test
	public void serviceLookupsByType() {
		assertEquals(1, service.findTerminalMessageSpecBySpecCode("MESSAGE_TYPE_DOWN").size());
		// MESSAGE_TYPE_U matches the two up specs of resource spec 11 but not MESSAGE_TYPE_DOWN.
		assertEquals(2, service.findByResourceSpecIdAndMessageSpecType(11L, "MESSAGE_TYPE_U").size());
		assertEquals(base, service.findBaseMessageSpecByMessageSpecType("MESSAGE_TYPE_UP").get(0).getSpecId());
	}

	@Test
	public void serviceClashChecksSkipTheSpecItself() {
		assertNull(service.findByMessageTopicAndResourceSpecIdAndSpecIdNot("uploadInfo", 11L, info));
		assertEquals(info, service.findByMessageTopicAndResourceSpecIdAndSpecIdNot("uploadInfo", 11L, alarm).getSpecId());
		assertNull(service.findByMessageCodeAndResourceSpecIdAndSpecIdNot("A1", 11L, alarm));
		assertEquals(alarm, service.findByMessageCodeAndResourceSpecId("A1", 11L).getSpecId());
	}

	@Test
	public void serviceDeleteBySpecId() {
		service.deleteBySpecId(down);
		assertNull(repository.findOne(down));
	}
}
