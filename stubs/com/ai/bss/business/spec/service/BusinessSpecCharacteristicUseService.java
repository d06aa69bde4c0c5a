// Stand-in for the platform's BusinessSpecCharacteristicUseService: a bean that is autowired and not called.
package com.ai.bss.business.spec.service;

import org.springframework.stereotype.Service;

@Service
public class BusinessSpecCharacteristicUseService {
}
