package com.galmetec.util;

import com.sun.mail.smtp.SMTPAddressFailedException;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.MailException;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessagePreparator;

/**
 * springframework的邮件发送
 */
public class SpringMail {

	/**
	 * Must be set through setSender before any send method is called.
	 */
	private JavaMailSender sender;

	private static final Logger log = LoggerFactory.getLogger(SpringMail.class);

	/**
	 * 发送简单文本邮件
	 * 
	 * @param toAddressArray
	 *            接件人地址列表
	 * @param fromAddress
	 *            发件人地址
	 * @param subject
	 *            邮件主题
	 * @param text
	 *            邮件内容
	 * @throws MailException
	 *             抛出异常
	 * @throws SMTPAddressFailedException
	 *             抛出异常
	 */
	public void sendTextMail(String[] toAddressArray, String fromAddress, String subject, String text)
			throws MailException, SMTPAddressFailedException {
		if (toAddressArray == null || toAddressArray.length == 0) {
			log.warn("收件人地址为空，邮件报警失败！");
		} else {
			// Each recipient gets a separate message. A MailException from one send stops the
			// remaining recipients.
			for (int i = 0; i < toAddressArray.length; i++) {
				// The checked message only signals validity. sendOneMail builds its own message
				// from the same arguments.
				SimpleMailMessage mail = checkTextEmailMsg(toAddressArray[i], fromAddress, subject, text);
				if (mail != null) {
					sendOneMail(toAddressArray[i], fromAddress, subject, text);
				} else {
					log.warn("信息不完整，邮件报警失败！");
				}
			}
		}

	}

	/**
	 * 发送带附件的邮件
	 * 
	 * @param toAddressList
	 *            收件人地址列表
	 * @param fromAddress
	 *            发件人地址
	 * @param subject
	 *            邮件主题
	 * @param text
	 *            邮件内容
	 * @param files
	 *            附件列表
	 */
	public void sendMimeMessage(final List<String> toAddressList, final String fromAddress, final String subject,
			final String text, final List<String> files) throws Exception {

		try {

			// Runs inside sender.send. Returning early from prepare does not stop sender.send from
			// running with the message as built so far.
			MimeMessagePreparator mimeMail = new MimeMessagePreparator() {
				@Override
				public void prepare(MimeMessage mimeMessage) throws MessagingException {

					// 设置收件人的地址

					if (toAddressList != null && toAddressList.size() > 0) {
						Iterator<String> iterator = toAddressList.iterator();
						while (iterator.hasNext()) {
							mimeMessage.addRecipient(Message.RecipientType.TO,
									new InternetAddress(iterator.next()));
						}

					} else {
						log.warn("收件人地址为空！");
						return;
					}
					// 设置发件人的地址

					if (fromAddress != null) {
						mimeMessage.setFrom(new InternetAddress(fromAddress));
					} else {
						log.warn("发信人地址为空！");
						return;
					}
					// 设置邮件主题

					if (subject != null) {
						mimeMessage.setSubject(subject);
					}
					// 组装邮件正文
					MimeMultipart multipart = new MimeMultipart();
					MimeBodyPart content1 = new MimeBodyPart();

					if (text != null) {
						content1.setText(text);
					}

					multipart.addBodyPart(content1);
					mimeMessage.setContent(multipart);
					mimeMessage.setSentDate(new Date());
					// 设置邮件附件

					if (files != null && files.size() > 0) {

						Iterator<String> it = files.iterator();

						while (it.hasNext()) {
							MimeBodyPart attachFile = new MimeBodyPart();

							String filename = it.next();

							FileDataSource fds = new FileDataSource(filename);
							attachFile.setDataHandler(new DataHandler(fds));
							attachFile.setFileName(fds.getName());
							multipart.addBodyPart(attachFile);

						}
						// Empties the caller's list after the attachments are added, so the same
						// list cannot be passed again to resend them; a fixed-size list is left as is.
						try {
							files.clear();
						} catch (UnsupportedOperationException e) {
						}
					} else {
						log.warn("附件为空！");
						return;
					}

				}
			};

			// Every exception, including send failures, is logged and swallowed here. Callers
			// never see an exception from this method.
			sender.send(mimeMail);
			log.info("成功发送带附件邮件!");

		} catch (Exception e) {
			log.error("发送带附件的邮件失败，原因是：{}", e.getMessage());

		}

	}

	/**
	 * 检查邮件信息是否合法
	 * 
	 * @param toAddress
	 *            收件人地址
	 * @param fromAddress
	 *            发件人地址
	 * @param subject
	 *            邮件主题
	 * @param text
	 *            邮件内容
	 * @return 邮件对象，SimpleMailMessage 合法返回邮件对象，否则返回null
	 * @throws MailException
	 *             抛出异常
	 */
	private SimpleMailMessage checkTextEmailMsg(String toAddress, String fromAddress, String subject, String text)
			throws MailException {
		// Checks that recipient, sender and text are non-empty. Subject is not checked, and the
		// returned object carries none of the values.
		SimpleMailMessage mail = new SimpleMailMessage();
		if (toAddress != null && toAddress.length() > 0) {

		} else {
			log.warn("收信人地址为空！");
			return null;
		}
		if (fromAddress != null && fromAddress.length() > 0) {

		} else {
			log.warn("发信人地址为空！");
			return null;
		}
		if (text != null && text.length() > 0) {

		} else {
			log.warn("邮件内容为空！");
			return null;
		}
		return mail;
	}

	/**
	 * set方法
	 * 
	 * @param sender
	 *            JavaMailSender对象
	 */
	public void setSender(JavaMailSender sender) {
		this.sender = sender;
	}

	/**
	 * 发送一封邮件
	 * 
	 * @param toAddress
	 *            收件人地址
	 * @param fromAddress
	 *            发件人地址
	 * @param subject
	 *            邮件主题
	 * @param text
	 *            邮件内容
	 * @throws MailException
	 *             抛出异常
	 * @throws SMTPAddressFailedException
	 *             抛出异常
	 */
	public void sendOneMail(String toAddress, String fromAddress, String subject, String text) throws MailException,
			SMTPAddressFailedException {
		// Sends one plain-text message. Failures propagate to the caller as MailException.
		SimpleMailMessage mail = new SimpleMailMessage();
		mail.setTo(toAddress);
		mail.setFrom(fromAddress);
		mail.setSubject(subject);
		mail.setText(text);
		sender.send(mail);

	}

}
