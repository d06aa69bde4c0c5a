/*
 * Starts the Spring Boot application, which scans com.ai and its subpackages for components,
 * entities and repositories.
 */
package com.ai;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TerminalMessageApplication {
	public static void main(String[] args) {
		SpringApplication.run(TerminalMessageApplication.class, args);
	}
}
