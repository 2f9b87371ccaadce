package com.torderix.metro.tabindicator.bwtonticket;

import java.util.List;

/**
 * Ticket offer shown by TorderixTicketPopDialog: a picture, a title, a text and two buttons, the
 * first opening its url to buy, the second using the ticket.
 */
public class TicketInfo {
    private String image;
    private String title;
    private String content;
    private List<ButtonInfo> buttons;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<ButtonInfo> getButtons() {
        return buttons;
    }

    public static class ButtonInfo {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
