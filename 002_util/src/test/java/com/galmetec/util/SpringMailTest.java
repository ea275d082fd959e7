/*
 * Sends mail through SpringMail to a GreenMail SMTP server, which is started before each test and
 * stopped after it, then inspects what the server received. The tests cover plain text mail and
 * multipart mail with file attachments. Incomplete input must send nothing. A growable file list
 * is expected to be emptied by the send, while a fixed-size list must still be accepted.
 */
package com.galmetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mail.javamail.JavaMailSenderImpl;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

public class SpringMailTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private GreenMail greenMail;
	private SpringMail mail;

	@Before
	public void startServer() {
		// dynamicPort lets GreenMail choose a free port instead of 3025, so the sender is pointed
		// at whatever port the server got.
		greenMail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());
		greenMail.start();
		JavaMailSenderImpl sender = new JavaMailSenderImpl();
		sender.setHost("127.0.0.1");
		// The port is read after start, so startServer must start the server before building the
		// sender.
		sender.setPort(greenMail.getSmtp().getPort());
		mail = new SpringMail();
		mail.setSender(sender);
	}

	@After
	public void stopServer() {
		greenMail.stop();
	}

	@Test
	public void textMailGoesToEachRecipient() throws Exception {
		mail.sendTextMail(new String[] { "a@example.com", "b@example.com" }, "alarm@example.com", "alarm", "disk full");
		MimeMessage[] received = greenMail.getReceivedMessages();
		// Two recipients are expected to produce two received messages, each with the subject and
		// the text body.
		assertEquals(2, received.length);
		assertEquals("alarm", received[0].getSubject());
		assertEquals("disk full", GreenMailUtil.getBody(received[1]).trim());
	}

	@Test
	public void incompleteTextMailSendsNothing() throws Exception {
		// An empty recipient array, an empty text and an empty sender address must each stop the
		// send.
		mail.sendTextMail(new String[0], "alarm@example.com", "alarm", "disk full");
		mail.sendTextMail(new String[] { "a@example.com" }, "alarm@example.com", "alarm", "");
		mail.sendTextMail(new String[] { "a@example.com" }, "", "alarm", "disk full");
		assertEquals(0, greenMail.getReceivedMessages().length);
	}

	@Test
	public void mimeMessageCarriesTheFilesAndEmptiesTheList() throws Exception {
		File file = tmp.newFile("report.txt");
		FileOutputStream out = new FileOutputStream(file);
		out.write("report body".getBytes("UTF-8"));
		out.close();
		// The list is copied into an ArrayList so that it can be emptied; the check after sending
		// expects exactly that.
		List<String> files = new ArrayList<String>(Arrays.asList(file.getPath()));
		mail.sendMimeMessage(Arrays.asList("a@example.com", "b@example.com"), "alarm@example.com", "report", "see file",
				files);
		assertTrue(files.isEmpty());
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(2, received.length);
		// Each received copy lists both recipients, so one message went to the two addresses
		// together.
		assertEquals(2, received[0].getAllRecipients().length);
		MimeMultipart multipart = (MimeMultipart) received[0].getContent();
		// Part 0 holds the text; part 1 is the attached file with its own name and content.
		assertEquals(2, multipart.getCount());
		assertEquals("report.txt", multipart.getBodyPart(1).getFileName());
		assertEquals("report body", GreenMailUtil.getBody(multipart.getBodyPart(1)).trim());
	}

	@Test
	public void mimeMessageTakesAFixedListOrNoFiles() throws Exception {
		String file = tmp.newFile("report.txt").getPath();
		mail.sendMimeMessage(Arrays.asList("a@example.com"), "alarm@example.com", "report", "see file",
				Arrays.asList(file));
		mail.sendMimeMessage(Arrays.asList("a@example.com"), "alarm@example.com", "plain", "no file",
				new ArrayList<String>());
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(2, received.length);
		assertEquals(2, ((MimeMultipart) received[0].getContent()).getCount());
		// Even with no files the message is multipart, its first part being the text.
		assertEquals("no file", ((MimeMultipart) received[1].getContent()).getBodyPart(0).getContent());
	}
}
