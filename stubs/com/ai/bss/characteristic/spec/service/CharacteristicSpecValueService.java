// Stand-in for the platform's CharacteristicSpecValueService: a bean that is autowired and not called.
package com.ai.bss.characteristic.spec.service;

import org.springframework.stereotype.Service;

@Service
public class CharacteristicSpecValueService {
}
